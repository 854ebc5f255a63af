/*
 * Parcelable request body for comment calls, with Gson keys in snake_case; every field is nullable
 * and starts as null, so callers set only what they need.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentsRequest(
	@field:SerializedName("org_id")
	val orgId: Int? = null,
	@field:SerializedName("feed_id")
	val feedId: Int? = null,
	@field:SerializedName("comment_text")
	val comment: String? = null,
	@field:SerializedName("type")
	val type: Int? = null,
	@field:SerializedName("comment_id")
	val commentId: Int? = null
) : Parcelable
