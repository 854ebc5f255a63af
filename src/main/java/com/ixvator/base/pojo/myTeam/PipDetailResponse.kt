/*
 * Wraps the list of PipDataItem records under the "data" key and makes it Parcelable, writing the
 * list size and then each item.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PipDetailResponse(

	@field:SerializedName("data")
	val data: List<PipDataItem> = ArrayList()
) : Parcelable {

	// The list is written as its size followed by each item
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// An empty list writes only 0 and reads back as an empty list.
		dest.writeInt(data.size)
		for (item in data) {
			item.writeToParcel(dest, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PipDetailResponse> {
		override fun createFromParcel(parcel: Parcel): PipDetailResponse {
			// Builds a list of the read size, with each item taken from PipDataItem.CREATOR in
			// order.
			return PipDetailResponse(
				List(parcel.readInt()) { PipDataItem.CREATOR.createFromParcel(parcel) }
			)
		}

		override fun newArray(size: Int): Array<PipDetailResponse?> {
			return arrayOfNulls(size)
		}
	}
}
