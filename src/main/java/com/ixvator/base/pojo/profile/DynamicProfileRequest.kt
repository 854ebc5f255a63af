/*
 * Carries an employee-visibility value, a visibility-check flag and an organisation id as a
 * Parcelable request whose JSON keys come from the annotations.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicProfileRequest(
    @SerializedName("EMP_VISIBLE") val eMPVISIBLE: Int? = null,
    @SerializedName("is_emp_visiblitiy_check") val isEmpVisiblitiyCheck: Boolean? = null,
    @SerializedName("org_id") val orgId: Int? = null
) :
    Parcelable
