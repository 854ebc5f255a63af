/*
 * Carries chart display settings as nullable strings. Gson reads each one from its named JSON key,
 * and Parcelable lets the whole object be written to a Parcel.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * xAxisname and xAxisName match two different key spellings, so only the field whose spelling the
 * JSON uses gets filled. lineThickness is kept as text, not a number.
 */
@Parcelize
data class Chart(

	@field:SerializedName("numberPrefix")
	val numberPrefix: String? = null,

	@field:SerializedName("yAxisName")
	val yAxisName: String? = null,

	@field:SerializedName("xAxisname")
	val xAxisname: String? = null,

	@field:SerializedName("subCaption")
	val subCaption: String? = null,

	@field:SerializedName("theme")
	val theme: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("xAxisName")
	val xAxisName: String? = null,

	@field:SerializedName("lineThickness")
	val lineThickness: String? = null,

	@field:SerializedName("numberSuffix")
	val numberSuffix: String? = null
) : Parcelable
