/*
 * Identifies a comment on a feed item to delete, with upper-case JSON keys for Gson, and parcels
 * both optional ids.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeleteCommentRequest(

	@field:SerializedName("FEED_ID")
	val fEEDID: Int? = null,

	@field:SerializedName("COMMENT_ID")
	val cOMMENTID: Int? = null
) : Parcelable{
	companion object CREATOR : Parcelable.Creator<DeleteCommentRequest> {
		override fun createFromParcel(parcel: Parcel): DeleteCommentRequest {
			return DeleteCommentRequest(parcel)
		}

		override fun newArray(size: Int): Array<DeleteCommentRequest?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Reads the feed id and then the comment id, each as a presence flag followed by the value
	 * only when the flag is not 0, matching writeToParcel.
	 */
	private constructor(source: Parcel) : this(
			if (source.readInt() == 0) null else source.readInt(),
			if (source.readInt() == 0) null else source.readInt()
	)


	override fun writeToParcel(dest: Parcel?, flags: Int) {
		if (fEEDID == null) {
			dest!!.writeInt(0)
		} else {
			dest!!.writeInt(1)
			dest.writeInt(fEEDID)
		}
		// A null id takes one int in the parcel and a present one takes two.
		if (cOMMENTID == null) {
			dest!!.writeInt(0)
		} else {
			dest!!.writeInt(1)
			dest.writeInt(cOMMENTID)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
