/*
 * Wraps the Trip returned when a trip starts and parcels it by writing a presence flag, then
 * letting Trip write its own fields, so this layout follows Trip's.
 */
package com.ixvator.tracking.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StartTripResponse (

        @SerializedName("trip")
        val trip: Trip? = null

) : Parcelable {
    /**
     * Trip.CREATOR reads exactly what trip.writeToParcel wrote, so a change of field order inside
     * Trip needs no edit here.
     */
    constructor(parcel: Parcel) : this(
        // a leading 0/1 flag marks whether the trip is present
        if (parcel.readInt() == 0) null else Trip.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (trip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trip.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartTripResponse> {
        override fun createFromParcel(parcel: Parcel): StartTripResponse {
            return StartTripResponse(parcel)
        }

        override fun newArray(size: Int): Array<StartTripResponse?> {
            return arrayOfNulls(size)
        }
    }
}
