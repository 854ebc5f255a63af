/*
 * Carries one creation-time string, filled from the JSON key CREATED_AT, and flattens it into an
 * Android Parcel and back.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Feedlikes(

	@SerializedName("CREATED_AT")
	var cREATEDAT: String? = null

) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The whole parcel format is this one nullable string, so createFromParcel reads exactly
		// one.
		parcel.writeString(cREATEDAT)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Feedlikes> {
		override fun createFromParcel(parcel: Parcel): Feedlikes {
			return Feedlikes(parcel.readString())
		}

		override fun newArray(size: Int): Array<Feedlikes?> {
			return arrayOfNulls(size)
		}
	}
}
