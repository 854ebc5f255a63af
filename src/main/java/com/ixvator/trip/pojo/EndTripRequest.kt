/*
 * Holds a trip id, user position, start and end times, map image, a list of location points, place
 * names, and motion, speed, battery, accuracy and distance readings under Gson's SerializedName
 * keys. It is also a Parcelable: writeToParcel lays the fields out in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order through the primary constructor's
 * positional parameters. Adding, removing or reordering a field therefore needs the same change in
 * both places.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.trip.LatLngResponse

data class EndTripRequest(
    @SerializedName("trip_id") val tripId: String? = null,
    @SerializedName("user_lat") val userLat: String? = null,
    @SerializedName("user_lng") val userLng: String? = null,
    @SerializedName("user_location") val userLocation: String? = null,
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("travelled_trip_time_start") val travelledTripTimeStart: String? = null,
    @SerializedName("travelled_trip_end_time") val travelledTripEndTime: String? = null,
    @SerializedName("travelled_map_image") val travelledMapImage: String? = null,
    @SerializedName("location_logs") val locationLogs: List<LatLngResponse?>? = null,
    @SerializedName("province") val province: String? = null,
    @SerializedName("locality") val locality: String? = null,
    @SerializedName("MOTION_STATUS") var motion: String? = null,
    @SerializedName("MOTION_SPEED") var speed: Double? = null,
    @SerializedName("BATTERY") var battery: String? = null,
    @SerializedName("GPS_ACCURACY") var accuracy: Double? = null,
    @SerializedName("CUMMILATIVE_DISTANCE") var cumulativeDistance: Double? = null,
    @SerializedName("file_path") var filePath: String? = null,
    @SerializedName("DETECTED_MOTION") var detectedMotion: String? = null
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go through writeString, which accepts null and is matched by readString
        // returning null, so these fields need no marker of their own.
        parcel.writeString(tripId)
        parcel.writeString(userLat)
        parcel.writeString(userLng)
        parcel.writeString(userLocation)
        parcel.writeString(fileName)
        parcel.writeString(travelledTripTimeStart)
        parcel.writeString(travelledTripEndTime)
        parcel.writeString(travelledMapImage)
        // The list is written as a single 0 when it is null; otherwise as 1, then the element
        // count, then each element, so an empty list writes 1 and 0.
        if (locationLogs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locationLogs.size)
            for (log in locationLogs) {
                // An element may itself be null; writeParcelable records that, and readParcelable
                // returns null for it on the reading side.
                parcel.writeParcelable(log, flags)
            }
        }
        parcel.writeString(province)
        parcel.writeString(locality)
        parcel.writeString(motion)
        // Copying the var into a local lets Kotlin smart-cast it to non-null for writeDouble,
        // which the mutable property itself does not allow. For example, a speed of 12.5 writes 1
        // then 12.5, while null writes only 0.
        val speed = this.speed
        if (speed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(speed)
        }
        parcel.writeString(battery)
        val accuracy = this.accuracy
        if (accuracy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(accuracy)
        }
        val cumulativeDistance = this.cumulativeDistance
        if (cumulativeDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cumulativeDistance)
        }
        parcel.writeString(filePath)
        parcel.writeString(detectedMotion)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<EndTripRequest> {
        override fun createFromParcel(parcel: Parcel): EndTripRequest {
            // Arguments are positional and must follow writeToParcel's order, and each 0/1 marker
            // is read before deciding whether a value follows it.
            return EndTripRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<LatLngResponse?>(size)
                    for (i in 0 until size) {
                        // Each element is loaded with this class's class loader.
                        list.add(parcel.readParcelable(EndTripRequest::class.java.classLoader))
                    }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size, for Parcel to fill when it reads arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<EndTripRequest?> {
            return arrayOfNulls(size)
        }
    }
}
