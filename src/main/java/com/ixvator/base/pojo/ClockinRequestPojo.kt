package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

/**
 * Clock-in request that carries the employee id, with SOURCE defaulting to Mobile unless it is
 * overwritten.
 */
class ClockinRequestPojo(@field:SerializedName("EMP_ID") var eMPID: Int) {
    @SerializedName("SOURCE")
    var sOURCE: String? = "Mobile"

}
