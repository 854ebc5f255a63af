/*
 * Holds one cycle list entry, mapped from uppercase JSON keys by Gson and passable as a
 * Parcelable. Each nullable Int is written as a 0/1 presence flag followed by the value. The two
 * Strings go through writeString, which accepts null and needs no flag. The Parcel constructor
 * reads in the same field order the primary constructor declares.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CycleListBaseResponseItem(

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
	 * Arguments follow the primary constructor's order. For example, cYCLESTATUS = 2 with
	 * mODULETYPE = null encodes as 1, 2, 0, and is read back here as 2 and then null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readInt().let { if (it==0) null else parcel.readInt() },
		parcel.readString(),
		parcel.readInt().let { if (it==0) null else parcel.readInt() },
		parcel.readString(),
		parcel.readInt().let { if (it==0) null else parcel.readInt() }
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (cYCLESTATUS == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Because the property is a val, the null check smart-casts it to Int, so no !! is
			// needed.
			parcel.writeInt(cYCLESTATUS)
		}
		if (mODULETYPE == null) {
			parcel.writeInt(0)
		} else  {
			parcel.writeInt(1)
			parcel.writeInt(mODULETYPE)
		}
		// readString returns the null back on the reading side, so strings need no presence flag.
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
		} else  {
			parcel.writeInt(1)
			parcel.writeInt(cID)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CycleListBaseResponseItem> {
		override fun createFromParcel(parcel: Parcel): CycleListBaseResponseItem {
			return CycleListBaseResponseItem(parcel)
		}

		override fun newArray(size: Int): Array<CycleListBaseResponseItem?> {
			return arrayOfNulls(size)
		}
	}
}
