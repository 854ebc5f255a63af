/*
 * Wraps the JSON data array; the list and each element may be null.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

data class WorkAniversaryBaseResponse(

	@field:SerializedName("data")
	val data: List<WorkAniversaryDataItem?>? = null
)
