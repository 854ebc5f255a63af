/*
 * Holds one geocoding result and passes it between Android components as a Parcelable. The
 * address, place id and type list are written directly. Geometry, PlusCode and each address
 * component are written by their own writeToParcel behind a 0/1 presence flag and read back by
 * their CREATOR. The parcel holds no field names, so the read order in createFromParcel must match
 * writeToParcel exactly.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

data class GeocodingResultsItem(
	private val formattedAddress: String? = null,
	private val types: List<String>? = null,
	private val geometry: Geometry? = null,
	private val addressComponents: List<AddressComponentsItem?>? = null,
	private val plusCode: PlusCode? = null,
	private val placeId: String? = null,
) : Parcelable {
	fun getFormattedAddress(): String? {
		return formattedAddress
	}

	fun getTypes(): List<String>? {
		return types
	}

	fun getGeometry(): Geometry? {
		return geometry
	}

	fun getAddressComponents(): List<AddressComponentsItem?>? {
		return addressComponents
	}

	fun getPlusCode(): PlusCode? {
		return plusCode
	}

	fun getPlaceId(): String? {
		return placeId
	}

	companion object CREATOR : Parcelable.Creator<GeocodingResultsItem> {
		override fun createFromParcel(parcel: Parcel): GeocodingResultsItem {
			return GeocodingResultsItem(
					parcel.readString(),
					parcel.createStringArrayList(),
					if (parcel.readInt() == 0) null else {
						Geometry.CREATOR.createFromParcel(parcel)
					},
					if (parcel.readInt() == 0) null else {
						// Elements may themselves be null, so each one gets its own flag: [a,
						// null] is written as 1, 2, then 1 and a's fields, then 0.
						val size = parcel.readInt()
						val list = ArrayList<AddressComponentsItem?>(size)
						repeat(size) {
							list += if (parcel.readInt() == 0) null else {
								AddressComponentsItem.CREATOR.createFromParcel(parcel)
							}
						}
						list
					},
					if (parcel.readInt() == 0) null else {
						PlusCode.CREATOR.createFromParcel(parcel)
					},
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<GeocodingResultsItem?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(formattedAddress)
		parcel.writeStringList(types)
		val geometry = geometry
		if (geometry == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			geometry.writeToParcel(parcel, flags)
		}
		val addressComponents = addressComponents
		if (addressComponents == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(addressComponents.size)
			addressComponents.forEach {
				// A null element is kept as a 0 flag, so the list keeps its length and positions
				// through the round trip.
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
		val plusCode = plusCode
		if (plusCode == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			plusCode.writeToParcel(parcel, flags)
		}
		// placeId is written last, to match the final readString in createFromParcel.
		parcel.writeString(placeId)
	}
}
