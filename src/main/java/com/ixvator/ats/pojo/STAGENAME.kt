/*
 * Holds an optional name and value that Gson maps from the JSON keys "name" and "value". Android
 * can pass it between components as a Parcel, which writes and reads the two strings in a fixed
 * order.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class STAGENAME(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<STAGENAME> {
        override fun createFromParcel(parcel: Parcel): STAGENAME {
            // Reads must follow writeToParcel's order, name then value; a swap would silently
            // exchange the fields.
            return STAGENAME(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<STAGENAME?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<STAGENAME> = Creator()
    }
}
