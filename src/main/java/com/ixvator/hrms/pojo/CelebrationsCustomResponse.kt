/*
 * Holds one Gson-mapped celebration entry and makes lists of them sortable by the date
 * CommonUtils.getDateOfThisYear derives from each stored date.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName
import com.ixvator.hrms.utils.CommonUtils

data class CelebrationsCustomResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("type_name") var typeName: String? = null
) : Comparable<CelebrationsCustomResponse> {

    // Orders by the celebration's day within the current year
    override fun compareTo(other: CelebrationsCustomResponse): Int {
        // Both dates must be non-null yyyy-MM-dd strings; a null date, or a null result for this
        // object's date, throws NullPointerException through the !! operators.
        return CommonUtils.getDateOfThisYear(date!!, "yyyy-MM-dd")
            ?.compareTo(CommonUtils.getDateOfThisYear(other.date!!, "yyyy-MM-dd"))!!
    }
}
