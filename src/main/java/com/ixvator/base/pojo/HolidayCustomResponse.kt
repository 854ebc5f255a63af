/*
 * Groups holiday entries under a month label and month number, with Gson filling the backing
 * fields through field-targeted SerializedName annotations.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class HolidayCustomResponse(
    @field:SerializedName(value = "month")
    var month: String? = null,
    @field:SerializedName(value = "holidays")
    var holidays: List<HolidaysDataResponse>? = null,
    @field:SerializedName(value = "month_number")
    var monthNumber: Int? = null
) {
    override fun toString(): String {
        return "HolidayBaseResponse{" +
                "holidays = '" + holidays + '\'' +
                "}"
    }
}
