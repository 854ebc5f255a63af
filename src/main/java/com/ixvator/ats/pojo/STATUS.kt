/*
 * Carries an optional status name and value, bound by Gson to the JSON keys "name" and "value".
 * Parcel support writes the two strings and reads them back in the same sequence.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class STATUS(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("value")
        val value: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null strings are allowed here and come back as null from readString, so unset fields
        // survive the round trip.
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<STATUS> {
        override fun createFromParcel(parcel: Parcel): STATUS {
            // The argument order matches the constructor, name then value, the same order
            // writeToParcel uses.
            return STATUS(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<STATUS?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<STATUS> = Creator()
    }
}
