/*
 * Carries an old and a new string for one history entry, which Gson fills from NEW_VALUE and
 * OLD_VALUE, and makes the pair Parcelable.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PipHistoryValues (

	@SerializedName("NEW_VALUE") val newValue : String? = null,
	@SerializedName("OLD_VALUE") val oldValue : String? = null
):Parcelable {
	companion object CREATOR : Parcelable.Creator<PipHistoryValues> {
		override fun createFromParcel(parcel: Parcel): PipHistoryValues {
			return PipHistoryValues(parcel)
		}

		override fun newArray(size: Int): Array<PipHistoryValues?> {
			return arrayOfNulls(size)
		}
	}

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * New goes before old here and in the Parcel constructor; changing the order on one side only
	 * would swap the two values.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(newValue)
		parcel.writeString(oldValue)
	}

	override fun describeContents(): Int {
		return 0
	}
}
