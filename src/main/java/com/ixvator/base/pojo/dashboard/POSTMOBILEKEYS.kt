/*
 * Pairs the Gson-mapped "android" and "ios" objects and parcels each one behind its own 0/1
 * presence flag. CREATOR reads android first and ios second, matching writeToParcel, so the order
 * of the fields in the Parcel is fixed.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class POSTMOBILEKEYS(
    @SerializedName("android")
    val android: Android? = null,
    @SerializedName("ios")
    val ios: Ios? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (android == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            android.writeToParcel(dest, flags)
        }
        // The ios flag is read right after android's data, so Android's CREATOR must consume
        // exactly what Android.writeToParcel wrote, or the ios flag is misread.
        if (ios == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ios.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<POSTMOBILEKEYS> = object : Parcelable.Creator<POSTMOBILEKEYS> {
            override fun createFromParcel(parcel: Parcel) = POSTMOBILEKEYS(
                if (parcel.readInt() == 0) null else Android.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Ios.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<POSTMOBILEKEYS?>(size)
        }
    }
}
