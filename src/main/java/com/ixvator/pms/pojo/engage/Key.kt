/*
 * Wraps one optional type string mapped from JSON and carries it through a Parcel as a single
 * string.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Key(@SerializedName("type")
               val type: String? = null)
    : Parcelable {
    /**
     * Reads the only value writeToParcel writes; a null type survives because Parcel strings carry
     * their own null marker.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Key> {
        override fun createFromParcel(parcel: Parcel): Key {
            return Key(parcel)
        }

        override fun newArray(size: Int): Array<Key?> {
            return arrayOfNulls(size)
        }
    }
}
