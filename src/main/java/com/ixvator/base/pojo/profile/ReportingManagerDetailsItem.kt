/*
 * Models one reporting manager entry read by Gson from upper-case JSON keys, parcelable between
 * Android components.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Any missing key leaves its field null.
 */
@Parcelize
data class ReportingManagerDetailsItem(

	@field:SerializedName("USER_IMAGE_PROFILE")
	val uSERIMAGEPROFILE: String? = null,

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@field:SerializedName("RM_NAME")
	val rMNAME: String? = null,

	@field:SerializedName("EMPLOYEE_CODE")
	val eMPLOYEECODE: String? = null
) : Parcelable
