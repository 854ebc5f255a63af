/*
 * Wraps a single optional travel status for a request, which Gson sends as travel_status and
 * Android passes through a Parcel as a presence flag and value.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TraveldeskRequest(
    @SerializedName("travel_status") val travelStatus: Int? = null
) : Parcelable {
    /**
     * Reads the flag first: 0 gives null, and any other value is followed by the status, so 1 then
     * 3 gives travelStatus 3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value when non-null
        if (travelStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(travelStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TraveldeskRequest> {
        override fun createFromParcel(parcel: Parcel): TraveldeskRequest {
            return TraveldeskRequest(parcel)
        }

        override fun newArray(size: Int): Array<TraveldeskRequest?> {
            return arrayOfNulls(size)
        }
    }

}
