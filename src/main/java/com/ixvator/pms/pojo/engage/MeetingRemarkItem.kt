/*
 * One remark on a meeting, holding its author, timestamps, text, ids, visibility and attachments,
 * filled by Gson from upper-case JSON keys and passed between Android components as a Parcelable.
 * writeToParcel writes the six strings first, then each Int and the attachment list, each behind a
 * presence int of 0 or 1. createFromParcel reads them back by position in that same order, so
 * adding, removing or reordering a field needs a matching change on both sides.
 * MeetingDetailsResponse writes its remarks through this writer.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MeetingRemarkItem(
	@SerializedName("CREATED_BY")
	val CREATEDBY: String? = null,

	@SerializedName("CREATED_BY_IMAGE_PROFILE")
	val CREATEDBYIMAGEPROFILE: String? = null,

	@SerializedName("CREATED_TIME")
	val CREATEDTIME: String? = null,

	@SerializedName("DISPLAY_VISIBLE_TO")
	val DISPLAYVISIBLETO: String? = null,

	@SerializedName("CREATED_DATE")
	val CREATEDDATE: String? = null,

	@SerializedName("TEXT")
	val TEXT: String? = null,

	@SerializedName("ID")
	val iD: Int? = null,

	@SerializedName("MEETING_ID")
	val mEETINGID: Int? = null,

	@SerializedName("REMARK_ATTACHMENTS")
	val REMARKATTACHMENTS: List<REMARKATTACHMENTSItem>? = null,

	@SerializedName("VISIBLE_TO")
	val vISIBLETO: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Strings need no presence marker, because writeString records a null and readString gives
		// it back.
		dest.writeString(CREATEDBY)
		dest.writeString(CREATEDBYIMAGEPROFILE)
		dest.writeString(CREATEDTIME)
		dest.writeString(DISPLAYVISIBLETO)
		dest.writeString(CREATEDDATE)
		dest.writeString(TEXT)
		// Example: iD = 42 writes 1 and then 42, while iD = null writes only 0, so the reader must
		// not read a second int.
		if (iD == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iD)
		}
		if (mEETINGID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(mEETINGID)
		}
		if (REMARKATTACHMENTS == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(REMARKATTACHMENTS.size)
			REMARKATTACHMENTS.forEach {
				it.writeToParcel(dest, flags)
			}

		}
		if (vISIBLETO == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(vISIBLETO)
		}
	}

	companion object CREATOR : Parcelable.Creator<MeetingRemarkItem> {
		override fun createFromParcel(parcel: Parcel): MeetingRemarkItem {
			// Kotlin evaluates these arguments left to right, which keeps each read in step with
			// the order of the writes.
			return MeetingRemarkItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else {
					// Items are written back to back after their count, without per-item markers
					val size = parcel.readInt()
					val list = ArrayList<REMARKATTACHMENTSItem>(size)
					repeat(size) {
						list.add(REMARKATTACHMENTSItem.CREATOR.createFromParcel(parcel))
					}
					list
				},
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<MeetingRemarkItem?> {
			return arrayOfNulls(size)
		}
	}
}
