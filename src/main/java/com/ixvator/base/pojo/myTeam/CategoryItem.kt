/*
 * Holds a single category label that Gson reads from the label key.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryItem(

	@field:SerializedName("label")
	val label: String? = null
) : Parcelable
