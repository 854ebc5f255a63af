/*
 * Holds an optional longitude and latitude and parcels them in that order. Each coordinate is
 * written as a 0/1 flag followed by the double when it is present.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

data class Location(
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

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location = with(parcel) {
            // Arguments evaluate left to right, so lng is read before lat, as they were written.
            // The reversed condition on the second line means the same thing. For example, (null,
            // 1.5) is read back from 0, 1, 1.5.
            Location(
                if (readInt() == 0) null else readDouble(),
                if (readInt() != 0) readDouble() else null)
        }

        override fun newArray(size: Int) = arrayOfNulls<Location>(size)
    }
}
