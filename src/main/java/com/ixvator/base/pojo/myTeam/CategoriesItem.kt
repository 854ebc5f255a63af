/*
 * Wraps a list of category labels that Gson reads from the category JSON key.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesItem(

	@field:SerializedName("category")
	val category: List<CategoryItem> = ArrayList()
) : Parcelable
