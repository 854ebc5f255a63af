/*
 * Gson target for a response whose holidays array becomes a list; toString shows that list for
 * logging.
 */
package com.ixvator.hrms.pojo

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
