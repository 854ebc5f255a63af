/*
 * One holiday entry as Gson maps it; each field stays null when its key is absent.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class HolidaysDataResponse {
    @SerializedName("HOLIDAY_DATE")
    val hOLIDAYDATE: String? = null

    @SerializedName("holiday_type_list")
    val holidayTypeList: HolidayTypeList? = null

    @SerializedName("ID")
    val iD: Int? = null

    @SerializedName("NAME")
    val nAME: String? = null
}
