/*
 * Wraps the single requests object of a travel-desk list response, null when none is set.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TraveldeskListBaseResponse(

	@field:SerializedName("requests")
	val requests: Requests? = null
) : Parcelable
