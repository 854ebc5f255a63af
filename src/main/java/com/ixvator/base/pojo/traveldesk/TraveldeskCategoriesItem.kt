/*
 * Describes one travel-desk category read from JSON by Gson: its display attributes, a numeric id
 * and icon, and the list of FieldItem entries it holds.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize also writes the field list, which requires FieldItem to be Parcelable.
 */
@Parcelize
data class TraveldeskCategoriesItem(

	@field:SerializedName("color")
	val color: String? = null,

	@field:SerializedName("field")
	val field: List<FieldItem> = ArrayList(),

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("icon")
	val icon: Int? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable
