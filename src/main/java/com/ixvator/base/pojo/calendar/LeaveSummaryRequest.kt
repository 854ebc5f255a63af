/*
 * Optional employee id and monthTo string for a leave summary request, keyed for Gson and
 * Parcelable.
 */
package com.ixvator.base.pojo.calendar

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveSummaryRequest(

	@SerializedName("employee_id")
	val employeeId: Int? = null,

	@SerializedName("monthTo")
	val monthTo: String? = null
): Parcelable
