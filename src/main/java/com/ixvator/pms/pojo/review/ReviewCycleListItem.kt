/*
 * Holds one review-cycle entry that Gson fills from upper-case JSON keys, and lets Android pass it
 * between components as a Parcelable. The parcel constructor reads back exactly what writeToParcel
 * writes, field by field in declaration order, so the two must always change together.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReviewCycleListItem(

	@field:SerializedName("CYCLE_STATUS")
	val cYCLESTATUS: Int? = null,

	@field:SerializedName("MODULE_TYPE")
	val mODULETYPE: Int? = null,

	@field:SerializedName("DESCRIPTION")
	val DESCRIPTION: String? = null,

	@field:SerializedName("APPRAISAL_CYCLE_YEAR")
	val aPPRAISALCYCLEYEAR: Int? = null,

	@field:SerializedName("CYCLE_NAME")
	val cYCLENAME: String? = null,

	@field:SerializedName("CID")
	val cID: Int? = null
) : Parcelable {
	/**
	 * Each Int first uses up its flag, and the value is read only when the flag is non-zero, so a
	 * null field takes one int slot and a present one takes two; e.g. CID 42 is read as 1 then 42.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	) {
	}

	// Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (cYCLESTATUS == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cYCLESTATUS)
		}
		if (mODULETYPE == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(mODULETYPE)
		}
		// Strings need no flag because writeString and readString carry null themselves.
		parcel.writeString(DESCRIPTION)
		if (aPPRAISALCYCLEYEAR == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(aPPRAISALCYCLEYEAR)
		}
		parcel.writeString(cYCLENAME)
		if (cID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cID)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ReviewCycleListItem> {
		override fun createFromParcel(parcel: Parcel): ReviewCycleListItem {
			return ReviewCycleListItem(parcel)
		}

		override fun newArray(size: Int): Array<ReviewCycleListItem?> {
			return arrayOfNulls(size)
		}
	}
}
