/*
 * Gson-mapped leave summary reply holding a count and a nullable rows list, Parcelable for passing
 * through Android Bundles.
 */
package com.ixvator.base.pojo.calendar

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveSummaryBaseResponse  constructor(

	@SerializedName("count") val count: Int? = null,
	@SerializedName("rows") val rows: List<LeaveSummaryRowsItem?>? = null
): Parcelable
