/*
 * Carries one PIP review slot of time, id and date from Gson-mapped JSON through Android parcels,
 * with writeToParcel and the Parcel constructor sharing the order time, id flag, id, date.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmOrgPipIntervalsItem(

	@field:SerializedName("REVIEW_TIME")
	val rEVIEWTIME: String? = null,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("REVIEW_DATE")
	val rEVIEWDATE: String? = null
) : Parcelable {
	/**
	 * Reads in write order: for iD = 7 the parcel holds 1 then 7, for null only 0, so the second
	 * readInt runs only when the flag was nonzero.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(rEVIEWTIME)
		// Presence flag precedes the value so that null can be told apart from 0
		if (iD == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iD)
		}
		parcel.writeString(rEVIEWDATE)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KmOrgPipIntervalsItem> {
		override fun createFromParcel(parcel: Parcel): KmOrgPipIntervalsItem {
			return KmOrgPipIntervalsItem(parcel)
		}

		override fun newArray(size: Int): Array<KmOrgPipIntervalsItem?> {
			return arrayOfNulls(size)
		}
	}
}
