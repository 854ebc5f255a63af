/*
 * Holds one labelled numeric point, filled by Gson from the label and value JSON keys.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so an absent key leaves them null.
 */
@Parcelize
data class AverageWorkingHourDataItem(

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("value")
	val value: Double? = null
) : Parcelable
