/*
 * Gson model of one employee record: name, profile image, id and nested personal details, each
 * read from the JSON key named in its SerializedName.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

data class WorkAniversaryDataItem(

    @field:SerializedName("km_employeee_personal_details")
    val kmEmployeeePersonalDetails: WorkAniversaryKmEmployeeePersonalDetails? = null,

    @field:SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,

    @field:SerializedName("USER_IMAGE_PROFILE")
    val profileImage: String? = null,

    @field:SerializedName("EMPLOYEE_ID")
    val EMPLOYEE_ID: Int? = null
)
