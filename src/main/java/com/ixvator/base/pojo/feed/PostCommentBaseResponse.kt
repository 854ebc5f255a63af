/*
 * Carries a comment post reply: the feed id and its comment count, each null when absent.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostCommentBaseResponse(

	@SerializedName("FEED_ID")
	val fEEDID: Int? = null,

	@SerializedName("COMMENTS_COUNT")
	val cOMMENTSCOUNT: Int? = null
) : Parcelable
