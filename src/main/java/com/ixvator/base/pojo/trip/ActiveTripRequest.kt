/*
 * Wraps a single "view" string for a request and lets it pass through a Parcel as one nullable
 * string.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActiveTripRequest(
    @SerializedName("view")
    val view: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(view)
    }

    companion object CREATOR : Parcelable.Creator<ActiveTripRequest> {
        override fun createFromParcel(parcel: Parcel): ActiveTripRequest {
            // readString returns null where a null was written, so a missing view comes back as
            // null.
            return ActiveTripRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<ActiveTripRequest?> {
            return arrayOfNulls(size)
        }
    }
}
