/*
 * Parcelable name-and-id pair read by Gson; both fields are nullable and default to null.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DesignationsItem(
		@field:SerializedName("name")
		val name: String? = null,
		@field:SerializedName("id")
		val id: Int? = null
) : Parcelable
