/*
 * Holds a resignation request body, with notice period, personal email and nested employee and
 * organisation settings, mapped by Gson to the listed JSON keys and parcelled between Android
 * components.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplyResignationRequestPojo(
    @field:SerializedName("EMPLOYEE_NOTICE_PERIOD")
    val eMPLOYEENOTICEPERIOD: Int? = null,
    @field:SerializedName("km_employeee_personal_details")
    val kmEmployeeePersonalDetails: KmEmployeeePersonalDetails? = null,
    @field:SerializedName("EMPLOYEE_PERSONAL_EMAIL")
    val eMPLOYEEPERSONALEMAIL: String? = null,
    @field:SerializedName("km_org_settings")
    val kmOrgSettings: KmOrgSettings? = null
) : Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("getEMPLOYEENOTICEPERIODAlias") val EMPLOYEENOTICEPERIOD: Int? get() = eMPLOYEENOTICEPERIOD
    /**
     * Both aliases would otherwise compile to the same JVM getter names as their backing
     * properties, so JvmName renames them.
     */
    @get:JvmName("getEMPLOYEEPERSONALEMAILAlias") val EMPLOYEEPERSONALEMAIL: String? get() = eMPLOYEEPERSONALEMAIL
}
