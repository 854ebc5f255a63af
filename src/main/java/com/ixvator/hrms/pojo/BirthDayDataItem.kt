/*
 * Maps one birthday entry from JSON: an employee name plus nested personal details.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

data class BirthDayDataItem(

    @SerializedName("km_employeee_personal_details")
    val kmEmployeeePersonalDetails: BithdayKmEmployeeePersonalDetails? = null,

    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null
)
