/*
 * Groups holidays under a month string; both fields are mutable, so callers can fill them after
 * construction.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class HolidayCustomResponse(
    @SerializedName("month")
    var month: String? = null,

    @SerializedName("holidays")
    var holidays: List<HolidaysDataResponse>? = null
) {


    /**
     * Prints only the holidays list, under the HolidayBaseResponse label.
     */
    override fun toString(): String {
        return ("HolidayBaseResponse{" +
                "holidays = '" + holidays + '\'' +
                "}")
    }
}
