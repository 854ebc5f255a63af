/*
 * Carries the end-of-trip details sent to the stop endpoint. SerializedName gives each field its
 * wire name, and the Parcelable code lets the object pass between Android components.
 * writeToParcel and createFromParcel must handle the same fields in the same order, because a
 * parcel stores no field names.
 */
package com.ixvator.tracking.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EndTripRequest(
    @SerializedName("trip_id") val tripId: String? = null,
    @SerializedName("user_lat") val userLat: String? = null,
    @SerializedName("user_lng") val userLng: String? = null,
    @SerializedName("user_location") val userLocation: String? = null,
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("travelled_trip_time_start") val travelledTripTimeStart: String? = null,
    @SerializedName("travelled_trip_end_time") val travelledTripEndTime: String? = null,
    @SerializedName("travelled_map_image") val travelledMapImage: String? = null,
    @SerializedName("location_logs") val locationLogs: List<String>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(tripId)
            writeString(userLat)
            writeString(userLng)
            writeString(userLocation)
            writeString(fileName)
            writeString(travelledTripTimeStart)
            writeString(travelledTripEndTime)
            writeString(travelledMapImage)
            // A null list is written as a marker that createStringArrayList reads back as null, so
            // null and empty lists stay distinct.
            writeStringList(locationLogs)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndTripRequest> {
        /**
         * Reads the eight strings by position into the constructor's first eight parameters, then
         * reads the list. A new field must go at the matching position in both methods.
         */
        override fun createFromParcel(parcel: Parcel): EndTripRequest {
            return EndTripRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<EndTripRequest?> {
            return arrayOfNulls(size)
        }
    }

}
