/*
 * Holds one trip map point that Gson fills from the keyed JSON fields, and converts it to and from
 * an Android Parcel. writeToParcel and createFromParcel must keep the same seven-value order,
 * because the creator passes what it reads to the constructor by position.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripMapLatLngResponse(

    @SerializedName("lng")
    val lng: Double = 0.0,

    @SerializedName("lat")
    val lat: Double = 0.0,

    @SerializedName("dateTime")
    val dateTime: String? = null,

    @SerializedName("CAPTURED_ON")
    var capturedOn: String? = null,

    @SerializedName("IS_VALID_STOP")
    var isValidStop: Boolean = false,

    @SerializedName("LOCATION_STOP_TIME")
    var locationStopTime: String? = null,

    @SerializedName("CAPTURED_ON_MOBILE")
    var capturedOnMobile: String? = null,

    ):Parcelable {
    /**
     * Declared in the body, so it is outside the data-class equals, hashCode, copy and toString.
     * It is also not written to the parcel, so an instance rebuilt by createFromParcel has the
     * empty default.
     */
    var locationId: String=""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lng)
        parcel.writeDouble(lat)
        parcel.writeString(dateTime)
        parcel.writeString(capturedOn)
        // True is stored as 1 and false as 0, and the creator reads any non-zero value as true.
        parcel.writeInt(if (isValidStop) 1 else 0)
        parcel.writeString(locationStopTime)
        parcel.writeString(capturedOnMobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripMapLatLngResponse> {
        override fun createFromParcel(parcel: Parcel): TripMapLatLngResponse {
            return TripMapLatLngResponse(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TripMapLatLngResponse?> {
            return arrayOfNulls(size)
        }
    }

}
