/*
 * Models one role, an id and name, read by Gson and parcelable.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Absent keys stay null.
 */
@Parcelize
data class RolesItem(

	@field:SerializedName("ROLE_ID")
	val rOLEID: Int? = null,

	@field:SerializedName("ROLE_NAME")
	val rOLENAME: String? = null
) : Parcelable
