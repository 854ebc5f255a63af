/*
 * Carries the body sent to start a trip, with snake_case Gson keys, and makes it parcelable. The
 * four strings go straight into the Parcel, while the nullable Int scheduled_id needs a presence
 * flag because a Parcel int cannot hold null.
 */
package com.ixvator.tracking.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StartTripRequest (

        @SerializedName("user_lat")
        val userLat: String? = null,

        @SerializedName("user_lng")
        val userLng : String? = null,

        @SerializedName("user_location")
        val userLocation : String? = null,

        @SerializedName("start_date")
        val start_date: String? = null,

        @SerializedName("scheduled_id")
        val scheduled_id: Int? = null

) : Parcelable {
    /**
     * For scheduled_id = 7 the parcel ends with 1, 7; for null it ends with 0 alone, and the
     * second readInt is skipped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0/1 flag marks whether the id is present
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userLat)
        parcel.writeString(userLng)
        parcel.writeString(userLocation)
        parcel.writeString(start_date)
        // The flag must come before the value so the constructor knows whether to read a second
        // int.
        if (scheduled_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scheduled_id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field the platform looks up.
     */
    companion object CREATOR : Parcelable.Creator<StartTripRequest> {
        override fun createFromParcel(parcel: Parcel): StartTripRequest {
            return StartTripRequest(parcel)
        }

        override fun newArray(size: Int): Array<StartTripRequest?> {
            return arrayOfNulls(size)
        }
    }
}
