/*
 * Holds a trip's id and start date-time string, which Gson fills from "trip_id" and
 * "trip_start_date_time", and flattens them into a Parcel and back.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Trip(
    @SerializedName("trip_id") val tripId: Int? = null,
    @SerializedName("trip_start_date_time") val tripStartDateTime: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the id follows
        if (tripId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tripId)
        }
        // writeString carries null on its own, so the date needs no presence marker.
        dest.writeString(tripStartDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Trip> {
        override fun createFromParcel(parcel: Parcel): Trip {
            // Reads the marker, then the id, then the string: a tripId of 42 arrives as the ints 1
            // and 42, and a null id as a lone 0.
            return Trip(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Trip?> {
            return arrayOfNulls(size)
        }
    }
}
