/*
 * Carries a new comment's organisation id, feed id and text under the JSON keys org_id, feed_id
 * and comment_text. It is Parcelable so it can be passed between Android components.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommentsRequest(
        @SerializedName("org_id")
        val orgId: Int? = null,
        @SerializedName("feed_id")
        val feedId: Int? = null,
        @SerializedName("comment_text")
        val comment: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both Ints get a 0/1 flag. For example, orgId = 3 with a null feedId writes 1, 3, 0 and then
     * the text string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgId)
        }

        if (feedId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feedId)
        }

        parcel.writeString(comment)
    }

    companion object CREATOR : Parcelable.Creator<CommentsRequest> {
        override fun createFromParcel(parcel: Parcel): CommentsRequest {
            // Reads orgId, feedId and the text in the order they were written. A flag of 0 yields
            // null without reading a value.
            return CommentsRequest(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel?.readString()
            )
        }

        override fun newArray(size: Int): Array<CommentsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
