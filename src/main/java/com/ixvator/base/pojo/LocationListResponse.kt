/*
 * Wraps an optional list of CommonIdName items read from the locations key and parcels it by hand.
 * writeToParcel writes a presence flag, and for a non-null list it also writes the size and each
 * item's own data. The private constructor, reached through CREATOR, reverses this, rebuilding
 * each item with CommonIdName's creator.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationListResponse(
    @SerializedName("locations")
    val locations: List<CommonIdName>? = mutableListOf()
) : Parcelable {
    /**
     * A 0 flag gives a null list, not an empty one, so the null written by writeToParcel survives
     * the round trip.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size read here sets how many items to rebuild. For example, flag 1 and size 2
            // lead to two createFromParcel calls.
            val size = parcel.readInt()
            val list = ArrayList<CommonIdName>(size)
            repeat(size) {
                list.add(CommonIdName.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    // Presence flag, then the size and each item
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (locations == null) {
            parcel.writeInt(0)
            // A null list stops after the flag, which matches the constructor reading no size in
            // that case.
            return
        }
        parcel.writeInt(1)
        // An empty list writes 1 then 0 and reads back as an empty ArrayList, which keeps it
        // separate from null.
        parcel.writeInt(locations.size)
        for (location in locations) {
            location.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationListResponse> {
        override fun createFromParcel(parcel: Parcel): LocationListResponse {
            return LocationListResponse(parcel)
        }

        override fun newArray(size: Int): Array<LocationListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
