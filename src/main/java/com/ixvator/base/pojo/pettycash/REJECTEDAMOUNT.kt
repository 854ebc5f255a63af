/*
 * Wraps a single nullable rejected amount, mapped from the REJECTED_AMOUNT JSON key, so it can
 * pass through a Parcel.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class REJECTEDAMOUNT (
	@SerializedName("REJECTED_AMOUNT")
	val rEJECTEDAMOUNT: Double? = null
) : Parcelable {
	// A presence flag (0/1) precedes the value
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readDouble()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (rEJECTEDAMOUNT == null) {
			parcel.writeInt(0)
			// Returning here means no double follows the 0 flag, which matches the reader skipping
			// readDouble.
			return
		}
		parcel.writeInt(1)
		// For example, 12.5 is written as 1 then 12.5.
		parcel.writeDouble(rEJECTEDAMOUNT)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<REJECTEDAMOUNT> {
		override fun createFromParcel(parcel: Parcel): REJECTEDAMOUNT {
			return REJECTEDAMOUNT(parcel)
		}

		override fun newArray(size: Int): Array<REJECTEDAMOUNT?> {
			return arrayOfNulls(size)
		}
	}
}
