/*
 * Carries two optional integers from a JSON response and parcels each as a 0/1 presence flag,
 * followed by the value only when it is present. The Parcel constructor reads the flags and values
 * in the same order writeToParcel writes them.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("isPaginated")
    val isPaginated: Int? = null,
    @SerializedName("totalCount")
    val totalCount: Int? = null
) : Parcelable {
    // Nullable ints are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both fields are val, so the null checks smart-cast them directly without a local copy.
        if (isPaginated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPaginated)
        }
        if (totalCount == null) {
            parcel.writeInt(0)
            // The early return only skips totalCount's value; for isPaginated = 1 and totalCount =
            // null the stream is 1, 1, 0.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel): Meta {
                return Meta(parcel)
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
