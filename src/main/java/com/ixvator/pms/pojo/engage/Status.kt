/*
 * Wraps a single statusCode string, read by Gson and passed through Android parcels by writing and
 * reading that one string.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("statusCode")
    val statusCode: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null code is written as is, and createFromParcel's readString returns it as null.
        parcel.writeString(statusCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status?> = object : Parcelable.Creator<Status?> {
            override fun createFromParcel(parcel: Parcel): Status? {
                return Status(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }
    }
}
