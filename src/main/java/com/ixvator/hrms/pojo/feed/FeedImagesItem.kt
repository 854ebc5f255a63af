/*
 * Describes one image attached to a feed post, as parsed by Gson, and parcels its six constructor
 * fields in declaration order. Each nullable Int is written as a 0/1 flag before its value, and
 * createFromParcel reads the same sequence back. Adding or reordering a field needs matching edits
 * on both sides.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.File

data class FeedImagesItem(

	@field:SerializedName("IMAGE_TYPE")
	var iMAGETYPE: String? = null,

	@field:SerializedName("ORG_ID")
	var oRGID: Int? = null,

	@field:SerializedName("FEED_ID")
	var fEEDID: Int? = null,

	@field:SerializedName("CREATED_AT")
	var cREATEDAT: String? = null,

	@field:SerializedName("ID")
	var iD: Int? = null,

	@field:SerializedName("FILE_NAME")
	var fILENAME: String? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * This body property is not parcelled and not compared by equals, so it is lost when the item
	 * crosses a Parcel.
	 */
	var fileData: File? = null

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(iMAGETYPE)
		if (oRGID == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(oRGID!!.toInt())
		}
		if (fEEDID == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(fEEDID!!.toInt())
		}
		dest.writeString(cREATEDAT)
		if (iD == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(iD!!.toInt())
		}
		dest.writeString(fILENAME)
	}

	companion object CREATOR : Parcelable.Creator<FeedImagesItem> {
		override fun createFromParcel(parcel: Parcel): FeedImagesItem {
			// With ORG_ID null and FEED_ID 7, the reader sees the string, then 0, then 1 and 7.
			return FeedImagesItem(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<FeedImagesItem?> {
			return arrayOfNulls(size)
		}
	}
}
