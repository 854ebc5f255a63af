/*
 * Wraps the all_currency list from JSON and parcels it as a count followed by each CurrencyItem,
 * written by that item's own writeToParcel.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TravelDeskCountryResponse(

	@field:SerializedName("all_currency")
	val allCurrency: List<CurrencyItem> = arrayListOf()

) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeInt(allCurrency.size)
			allCurrency.forEach {
				it.writeToParcel(dest, flags);
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<TravelDeskCountryResponse> {
		override fun createFromParcel(parcel: Parcel): TravelDeskCountryResponse {
			return parcel.run {
				TravelDeskCountryResponse(ArrayList<CurrencyItem>().apply {
					// Repeats once for each written count, reading every item through
					// CurrencyItem.CREATOR, so an empty list comes back empty.
					repeat(readInt()){
						add(CurrencyItem.CREATOR.createFromParcel(parcel))
					}
				})
			}
		}

		override fun newArray(size: Int): Array<TravelDeskCountryResponse?> {
			return arrayOfNulls(size)

		}

	}
}
