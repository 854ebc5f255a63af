/*
 * Nested details object holding JOINING_DATE as raw text, null when absent.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

data class WorkAniversaryKmEmployeeePersonalDetails(

	@field:SerializedName("JOINING_DATE")
	val doj: String? = null
)
