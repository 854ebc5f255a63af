/*
 * Wraps a single type string from JSON and parcels it as one string, which may be null.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConferenceSolutionKey(
    @SerializedName("type") val type: String? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConferenceSolutionKey> {
        override fun createFromParcel(parcel: Parcel): ConferenceSolutionKey {
            // The stream holds only one value, so read and write order cannot diverge. A null type
            // comes back as null.
            return ConferenceSolutionKey(parcel.readString())
        }

        override fun newArray(size: Int): Array<ConferenceSolutionKey?> {
            return arrayOfNulls(size)
        }
    }

}
