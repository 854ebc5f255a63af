/*
 * Wraps an optional nested POST_AUTH_LINK object for Gson. It is made Parcelable by writing a
 * presence flag followed, when present, by the nested object's own parcel data.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class REQUESTTYPE(
	@SerializedName("POST_AUTH_LINK")
	val pOSTAUTHLINK: POSTAUTHLINK? = null
): Parcelable {
	/**
	 * Consumes the flag first. Only a nonzero flag hands the remaining parcel data to the nested
	 * CREATOR, which mirrors the early return in writeToParcel.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else POSTAUTHLINK.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading flag tells whether the nested link follows
		if (pOSTAUTHLINK == null) {
			parcel.writeInt(0)
			return
		}
		parcel.writeInt(1)
		pOSTAUTHLINK.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<REQUESTTYPE> {
		override fun createFromParcel(parcel: Parcel): REQUESTTYPE {
			return REQUESTTYPE(parcel)
		}

		override fun newArray(size: Int): Array<REQUESTTYPE?> {
			return arrayOfNulls(size)
		}
	}
}
