/*
 * Holds the nullable trip that Gson reads from the "trip" key and lets it cross Android components
 * as a Parcelable, where CREATOR.createFromParcel must read exactly what writeToParcel wrote, in
 * the same order.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StartTripResponse(
    @SerializedName("trip") val trip: Trip? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the trip follows
        if (trip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The trip is written inline with no class name, so reading it back has to call
            // Trip.CREATOR directly.
            trip.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartTripResponse> {
        override fun createFromParcel(parcel: Parcel): StartTripResponse {
            return StartTripResponse(
                if (parcel.readInt() == 0) null else Trip.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StartTripResponse?> {
            return arrayOfNulls(size)
        }
    }
}
