/*
 * Maps one pending approver entry from JSON through Gson's upper-case keys and carries it between
 * Android components as a Parcelable.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so an entry built without a value holds null.
 */
@Parcelize
data class TraveldeskApprovalPendingOn(

	@field:SerializedName("USER_IMAGE_PROFILE")
	val uSERIMAGEPROFILE: String? = null,

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null,

	@field:SerializedName("EMP_USER_ID")
	val eMPUSERID: Int? = null,

	@field:SerializedName("EMPLOYEE_CODE")
	val eMPLOYEECODE: String? = null
) : Parcelable
