/*
 * Models one profile section parsed by Gson, with its form fields, and parcelable between Android
 * components.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.request.FormFieldItem
import kotlinx.parcelize.Parcelize

/**
 * JSON key keyName fills hashKey; missing keys stay null.
 */
@Parcelize
data class ProfileSectionResponse(

	@field:SerializedName("sectionName")
	val sectionName: String? = null,

	@field:SerializedName("slugName")
	val slugName: String? = null,

	@field:SerializedName("keyName")
	val hashKey: String? = null,

	@field:SerializedName("form_feilds")
	val formFeilds: List<FormFieldItem>? = null
) : Parcelable
