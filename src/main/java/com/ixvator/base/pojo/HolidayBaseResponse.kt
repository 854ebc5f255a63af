/*
 * Wraps the JSON "holidays" array as a nullable list of holiday entries, and toString embeds that
 * list's own string form.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class HolidayBaseResponse {
    @SerializedName("holidays")
    var holidays: List<HolidaysDataResponse>? = null
    override fun toString(): String {
        return "HolidayBaseResponse{" +
                "holidays = '" + holidays + '\'' +
                "}"
    }
}
