/*
 * Gson target holding the name of one holiday type, nested in a holiday entry.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class HolidayTypeList {
    @SerializedName("HOLIDAY_TYPE_NAME")
    val hOLIDAYTYPENAME: String? = null

}
