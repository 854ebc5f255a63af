/*
 * Wraps a nullable list of MarraigeAniversaryDataItem entries from JSON and moves it through an
 * Android Parcel. Unlike LocationListResponse, each element gets its own presence flag, so null
 * entries keep their position across the round trip.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarraigeAniversaryBaseResponse(

	@field:SerializedName("data")
	val data: List<MarraigeAniversaryDataItem?>? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// presence flag for the list, then size and each item with its own flag
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(data.size)
			for (item in data) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int = 0

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
		 * that name.
		 */
		@JvmField
		val CREATOR = object : Parcelable.Creator<MarraigeAniversaryBaseResponse> {
			override fun createFromParcel(parcel: Parcel): MarraigeAniversaryBaseResponse {
				// For the flags 1, size 2, then 0, then 1 followed by an item, the list reads back
				// as [null, item]; this method must consume exactly the ints that writeToParcel
				// wrote.
				var list: ArrayList<MarraigeAniversaryDataItem?>? = null
				if (parcel.readInt() != 0) {
					val size = parcel.readInt()
					list = ArrayList(size)
					for (i in 0 until size) {
						list.add(
							if (parcel.readInt() == 0) null
							else MarraigeAniversaryDataItem.CREATOR.createFromParcel(parcel)
						)
					}
				}
				return MarraigeAniversaryBaseResponse(list)
			}

			override fun newArray(size: Int): Array<MarraigeAniversaryBaseResponse?> =
				arrayOfNulls(size)
		}
	}
}
