/*
 * Holds a location name and numeric id from the JSON keys name and id, and parcels the name as a
 * string followed by a flagged nullable id.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationsItem(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("id")
	val id: Int? = null
):Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		// A null id is written as a single 0 flag, otherwise flag 1 followed by the value
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LocationsItem> {
		override fun createFromParcel(parcel: Parcel): LocationsItem {
			// Kotlin evaluates arguments left to right, so the name is read before the id flag,
			// matching the write order; the id value is read only when the flag is not 0.
			return LocationsItem(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<LocationsItem?> {
			return arrayOfNulls(size)
		}
	}
}
