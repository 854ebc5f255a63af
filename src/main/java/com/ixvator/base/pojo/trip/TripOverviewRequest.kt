/*
 * Carries one optional "view" string for a trip overview request, and its parcel data is just that
 * string, read back by the constructor.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripOverviewRequest(

	@SerializedName("view") val view : String? = null

) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(view)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Because the companion object is itself named CREATOR, Kotlin emits a static CREATOR field,
	 * so no JvmField is needed.
	 */
	companion object CREATOR : Parcelable.Creator<TripOverviewRequest> {
		override fun createFromParcel(parcel: Parcel): TripOverviewRequest {
			return TripOverviewRequest(parcel)
		}

		override fun newArray(size: Int): Array<TripOverviewRequest?> {
			return arrayOfNulls(size)
		}
	}
}
