/*
 * Groups leave summary items under one month string; it is mutable and, unlike the neighbouring
 * models, not Parcelable.
 */
package com.ixvator.base.pojo.calendar

import com.google.gson.annotations.SerializedName

class LeaveSummaryCustomRespose(
	@SerializedName("month")
	var month: String? = null,
	@SerializedName("leaves")
	var leaves : List<KmEmployeeLeaveSummaryItem?>? = null
)
