/*
 * Gson request body for posting an appreciation; unlike its neighbours it is not Parcelable, and
 * every field may be null.
 */
package com.ixvator.base.pojo.myTeam

import com.google.gson.annotations.SerializedName

data class PostAppreciationRequest(
    @SerializedName("APPRECIATE_TO")
    val appreciateTo: Int? = null,
    @SerializedName("BADGE_ID")
    val badgeID: Int? = null,
    @SerializedName("REMARKS")
    val remarks: String? = null,
    @SerializedName("SEND_EMAIL")
    val sendEmail: Int? = null
)
