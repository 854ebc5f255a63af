/*
 * Carries a single string from the JSON key CREATED_AT and parcels it as one string, which Parcel
 * keeps as null when absent.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Feedlikes(

	@SerializedName("CREATED_AT")
	var cREATEDAT: String? = null

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cREATEDAT)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Feedlikes> {
		override fun createFromParcel(parcel: Parcel): Feedlikes {
			// Reading one string matches the single write above; a second field would need the
			// same order on both sides.
			return Feedlikes(parcel.readString())
		}

		override fun newArray(size: Int): Array<Feedlikes?> {
			return arrayOfNulls(size)
		}
	}
}
