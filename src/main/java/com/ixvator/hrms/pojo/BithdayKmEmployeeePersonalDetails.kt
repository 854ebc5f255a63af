/*
 * Holds the date-of-birth string read from the DATE_OF_BIRTH JSON key.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

data class BithdayKmEmployeeePersonalDetails(

    @SerializedName("DATE_OF_BIRTH")
    val dATEOFBIRTH: String? = null
)
