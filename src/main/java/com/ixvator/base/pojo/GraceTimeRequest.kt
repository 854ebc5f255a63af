/*
 * Carries a single date string, mapped by Gson to the JSON field "date", as a Parcelable that
 * writes and reads that one string.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GraceTimeRequest(
    @SerializedName("date")
    val date: String? = null
) : Parcelable {
    /**
     * Restores the string written by writeToParcel, and a null date comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraceTimeRequest> {
        override fun createFromParcel(parcel: Parcel): GraceTimeRequest {
            return GraceTimeRequest(parcel)
        }

        override fun newArray(size: Int): Array<GraceTimeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
