/*
 * Parcelable Gson body that names one comment in a feed, using the upper-case keys FEED_ID and
 * COMMENT_ID.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteCommentRequest(
	@field:SerializedName("FEED_ID")
	val fEEDID: Int? = null,
	@field:SerializedName("COMMENT_ID")
	val cOMMENTID: Int? = null
) : Parcelable
