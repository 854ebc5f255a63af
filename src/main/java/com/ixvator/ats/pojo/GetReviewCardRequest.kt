/*
 * Request body with three nullable Ints sent under the keys ORG_ID, JOB_ID and stage_id, with
 * Parcelize generating its parcel code.
 */
package com.ixvator.ats.pojo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetReviewCardRequest(
    @SerializedName("ORG_ID")
    val oRGID: Int? = null,
    @SerializedName("JOB_ID")
    val jOBID: Int? = null,
    @SerializedName("stage_id")
    val stageId: Int? = null
) : Parcelable
