/*
 * Request body carrying one nullable Int under the JSON key org_id, with Parcelize generating its
 * parcel code.
 */
package com.ixvator.ats.pojo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetRatingScaleRequest(
    @SerializedName("org_id")
    val oRGID: Int? = null
) : Parcelable
