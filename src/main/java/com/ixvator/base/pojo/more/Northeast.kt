/*
 * Holds an optional longitude and latitude for a corner point, parcelled as lng and then lat, each
 * as a 0/1 flag followed by the double when present.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

data class Northeast(
    val lng: Double? = null,
    val lat: Double? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val lng = lng
        if (lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lng)
        }
        val lat = lat
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
    }

    companion object CREATOR : Parcelable.Creator<Northeast> {
        override fun createFromParcel(parcel: Parcel): Northeast = with(parcel) {
            // Left-to-right argument evaluation keeps lng before lat. Both conditions treat a zero
            // flag as null, so (2.0, null) is read from 1, 2.0, 0.
            Northeast(
                if (readInt() == 0) null else readDouble(),
                if (readInt() != 0) readDouble() else null)
        }

        override fun newArray(size: Int) = arrayOfNulls<Northeast>(size)
    }
}
