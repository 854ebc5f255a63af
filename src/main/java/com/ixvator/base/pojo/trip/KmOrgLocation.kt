/*
 * Wraps one location name from the JSON key "LOCATION_NAME" and parcels it as a single nullable
 * string.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmOrgLocation(

	@field:SerializedName("LOCATION_NAME")
	val lOCATIONNAME: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * This exposes the same value under a second name. Both getters would compile to
	 * getLOCATIONNAME, so JvmName gives this one a separate JVM name.
	 */
	@get:JvmName("getLOCATIONNAME_") val LOCATIONNAME: String? get() = lOCATIONNAME

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(lOCATIONNAME)
	}

	class Creator : Parcelable.Creator<KmOrgLocation> {
		override fun createFromParcel(parcel: Parcel): KmOrgLocation {
			// Reads the one string that writeToParcel wrote, null included, and passes it as
			// lOCATIONNAME.
			return com.ixvator.base.pojo.trip.KmOrgLocation(
                parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<KmOrgLocation?> {
			return arrayOfNulls(size)
		}
	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<KmOrgLocation> = Creator()
	}
}
