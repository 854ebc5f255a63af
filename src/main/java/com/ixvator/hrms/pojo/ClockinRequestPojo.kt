/*
 * Gson request body naming the employee by EMP_ID, with SOURCE preset to Mobile unless reassigned.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class ClockinRequestPojo(@SerializedName("EMP_ID") var eMPID: Int) {

    @SerializedName("SOURCE")
    var sOURCE: String? = "Mobile"

}
