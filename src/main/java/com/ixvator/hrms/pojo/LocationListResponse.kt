/*
 * Wraps the list of locations read from JSON and carries it through an Android Parcel.
 * writeToParcel writes a presence flag, the size and then each LocationsItem in turn.
 * createFromParcel reads the same sequence and hands each item to LocationsItem.CREATOR, so the
 * item format must match on both sides.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationListResponse(

    @field:SerializedName("locations")
    val locations: List<LocationsItem>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then size and items
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locations.size)
            for (item in locations) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationListResponse> {
        override fun createFromParcel(parcel: Parcel): LocationListResponse {
            // The flags 1 and then size 3 read exactly three items, while flag 0 gives a null list
            // rather than the empty default.
            var list: ArrayList<LocationsItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(LocationsItem.CREATOR.createFromParcel(parcel))
                }
            }
            return LocationListResponse(list)
        }

        override fun newArray(size: Int): Array<LocationListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
