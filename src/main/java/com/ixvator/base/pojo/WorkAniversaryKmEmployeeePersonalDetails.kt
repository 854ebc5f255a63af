/*
 * Gson model holding an employee's joining date as a raw string, null when absent.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

data class WorkAniversaryKmEmployeeePersonalDetails(

    @field:SerializedName("JOINING_DATE")
    val doj: String? = null
)
