/*
 * Holds a trip id and its start time text as read by Gson, and parcels them as a presence flag,
 * the optional id, then the string.
 */
package com.ixvator.tracking.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Trip (

        @SerializedName("trip_id")
        val tripId: Int? = null,

        @SerializedName("trip_start_date_time")
        val tripStartDateTime: String? = null

) : Parcelable {
    /**
     * For id 12 the parcel holds ints 1, 12, then the string; a null id gives 0, then the string,
     * so the flag read must come first.
     */
    constructor(parcel: Parcel) : this(
        // a leading 0/1 flag marks whether the id is present
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tripId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tripId)
        }
        parcel.writeString(tripStartDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Trip> {
        override fun createFromParcel(parcel: Parcel): Trip {
            return Trip(parcel)
        }

        override fun newArray(size: Int): Array<Trip?> {
            return arrayOfNulls(size)
        }
    }
}
