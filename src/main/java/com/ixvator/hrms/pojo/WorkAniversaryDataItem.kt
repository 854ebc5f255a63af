/*
 * One data entry: EMPLOYEE_NAME and a nested details object, each null when its key is missing.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

data class WorkAniversaryDataItem(

	@field:SerializedName("km_employeee_personal_details")
	val kmEmployeeePersonalDetails: WorkAniversaryKmEmployeeePersonalDetails? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null
)
