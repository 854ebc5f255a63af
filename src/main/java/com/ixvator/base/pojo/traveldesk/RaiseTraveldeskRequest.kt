/*
 * Holds a travel-desk request whose fields map to JSON keys through Gson and which can be passed
 * between Android components as a Parcelable. writeToParcel lays the fields out in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together. Nullable Ints are written as a presence flag followed by the value, and categories as
 * a count followed by each item's own parcel form.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RaiseTraveldeskRequest(

	@field:SerializedName("CURRENCY_ID")
	var currencyID: Int? = null,

	@field:SerializedName("DATE_FROM")
	var dateFrom: String? = null,

	@field:SerializedName("DATE_TO")
	var dateTo: String? = null,

	@field:SerializedName("DESCRIPTION")
	var description: String? = null,

	@field:SerializedName("REQUESTED_AMOUNT")
	var requestedAmount: String? = null,

	@field:SerializedName("REQUEST_FROM")
	var requestFrom: Int? = null,

	@field:SerializedName("TITLE")
	var title: String? = null,

	@field:SerializedName("TRAVEL_TYPE")
	var travelType: String? = null,

	@field:SerializedName("VISA_TYPE")
	var visaType: Int? = null,

	@field:SerializedName("categories")
	var categories: MutableList<RaiseTraveldeskCategoriesItem> = arrayListOf(),

	) : Parcelable {
	/**
	 * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
	 * parcel, and an object rebuilt from a parcel starts at false.
	 */
	var isAdvanceRequested = false
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			// A null writes only 0, while a value such as 5 writes 1 and then 5, which the
			// readInt() == 0 check undoes on read.
			if (currencyID == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(currencyID!!)
			}
			writeString(dateFrom)
			writeString(dateTo)
			writeString(description)
			writeString(requestedAmount)
			if (requestFrom == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(requestFrom!!)
			}
			writeString(title)
			writeString(travelType)
			if (visaType == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(visaType!!)
			}
			writeInt(categories.size)
			categories.forEach {
				it.writeToParcel(dest, flags);
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<RaiseTraveldeskRequest> {
		override fun createFromParcel(parcel: Parcel): RaiseTraveldeskRequest {
			return parcel.run {
				RaiseTraveldeskRequest(
					if (readInt() == 0) null else readInt(),
					readString(),
					readString(),
					readString(),
					readString(),
					if (readInt() == 0) null else readInt(),
					readString(),
					readString(),
					if (readInt() == 0) null else readInt(),
					ArrayList<RaiseTraveldeskCategoriesItem>().apply {
						// Reads the count written before the items and builds that many; a count
						// of 0 gives an empty list.
						repeat(readInt()) {
							add(
								RaiseTraveldeskCategoriesItem.CREATOR.createFromParcel(
									parcel
								)
							)
						}
					}
				)
			}
		}

		override fun newArray(size: Int): Array<RaiseTraveldeskRequest?> {
			return arrayOfNulls(size)
		}

	}
}
