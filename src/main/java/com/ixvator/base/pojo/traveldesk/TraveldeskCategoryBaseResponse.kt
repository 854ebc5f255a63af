/*
 * Wraps a category response: a list of CategoryOptionsItem plus categories keyed by string, both
 * empty rather than null by default.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TraveldeskCategoryBaseResponse(

	@field:SerializedName("categoryOptions")
	val categoryOptions: List<CategoryOptionsItem> = ArrayList(),

	@field:SerializedName("categories")
	val categories: HashMap<String, TraveldeskCategoriesItem> = HashMap()
) : Parcelable
