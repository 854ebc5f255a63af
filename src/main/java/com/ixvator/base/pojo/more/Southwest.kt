/*
 * Holds an optional longitude/latitude pair and writes it to a Parcel, one flag int per coordinate
 * followed by a double only when that coordinate is present.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

data class Southwest(
    val lng: Double? = null,
    val lat: Double? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A primitive double cannot hold null, so the 0/1 flag records absence; for example,
        // lng=null and lat=1.5 writes 0, 1, 1.5.
        if (lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lng)
        }
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Southwest> = object : Parcelable.Creator<Southwest> {
            override fun createFromParcel(source: Parcel): Southwest {
                return Southwest(
                    lng = if (source.readInt() == 0) null else source.readDouble(),
                    lat = if (source.readInt() == 0) null else source.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Southwest?> = arrayOfNulls(size)
        }
    }
}
