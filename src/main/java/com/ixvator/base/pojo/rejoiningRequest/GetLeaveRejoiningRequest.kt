/*
 * Holds a from_date and to_date pair mapped by Gson, and makes it Parcelable by writing the two
 * strings in that order.
 */
package com.ixvator.base.pojo.rejoiningRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetLeaveRejoiningRequest(
	@SerializedName("from_date")
	var fromDate: String? = null,

	@SerializedName("to_date")
	var toDate: String? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fromDate)
		parcel.writeString(toDate)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetLeaveRejoiningRequest> {
		override fun createFromParcel(parcel: Parcel): GetLeaveRejoiningRequest {
			// Kotlin evaluates arguments left to right, so the first readString fills fromDate and
			// the second fills toDate, matching the write order.
			return GetLeaveRejoiningRequest(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<GetLeaveRejoiningRequest?> {
			return arrayOfNulls(size)
		}
	}
}
