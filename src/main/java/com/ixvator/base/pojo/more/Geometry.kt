/*
 * Carries a map viewport, a location and a location type, and copies them through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * viewport, then location, then locationType.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

data class Geometry(
    val viewport: Viewport? = null,
    val location: Location? = null,
    val locationType: String? = null
) : Parcelable {
    /**
     * Each nested object is preceded by an int flag, where 0 means null and any other value means
     * an object follows. Reading in any other order would misalign every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Viewport.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (viewport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            viewport.writeToParcel(parcel, flags)
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(locationType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel): Geometry {
            return Geometry(parcel)
        }

        override fun newArray(size: Int): Array<Geometry?> {
            return arrayOfNulls(size)
        }
    }
}
