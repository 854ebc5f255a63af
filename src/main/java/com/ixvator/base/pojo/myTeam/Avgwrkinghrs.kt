/*
 * Pairs a list of labelled points with the chart settings that come with them, both parsed by
 * Gson.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When built with no arguments, data is an empty list rather than null.
 */
@Parcelize
data class Avgwrkinghrs(

	@field:SerializedName("data")
	val data: List<AverageWorkingHourDataItem> = ArrayList(),

	@field:SerializedName("chart")
	val chart: Chart? = null
) : Parcelable
