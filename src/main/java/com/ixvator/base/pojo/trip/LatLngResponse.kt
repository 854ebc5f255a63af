/*
 * Holds one location sample with its trip, device and motion readings, mapped to JSON keys through
 * Gson's SerializedName and passed between Android components as a Parcelable. writeToParcel
 * writes the constructor properties in a fixed order, and the CREATOR companion rebuilds an
 * instance by reading that same order back, so the two lists must change together. Nullable
 * numbers travel as an int presence flag followed by the value, while strings and the untyped
 * capture time rely on Parcel's own null handling.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * LatLngResponse represents a location sample captured by the trip tracking engine.
 */
data class LatLngResponse(
    @SerializedName("lng")
    val lng: Double = 0.0,

    @SerializedName("lat")
    val lat: Double = 0.0,

    @SerializedName("user_id")
    val userId: Int? = null,

    @SerializedName("org_id")
    val orgId: Int? = null,

    @SerializedName("trip_id")
    val tripId: Int? = null,

    @SerializedName("dateTime")
    val dateTime: String? = null,

    @SerializedName("CAPTURED_ON_MOBILE")
    var capturedOnMobile: Any? = 0L,

    @SerializedName("CAPTURED_ON")
    var capturedOn: String? = null,

    @SerializedName("user_location")
    var userLocation: String? = null,

    @SerializedName("BEARING")
    var bearing: String? = null,

    @SerializedName("MOTION_SPEED")
    var speed: Double? = null,

    @SerializedName("MOTION_STATUS")
    var motion: String? = null,

    @SerializedName("GPS_ACCURACY")
    var accuracy: Double? = null,

    @SerializedName("BATTERY")
    var battery: String? = null,

    @SerializedName("DEVICE_STATUS")
    var deviceStatus: String? = null,

    @SerializedName("DETECTED_MOTION")
    var detectedMotion: String? = null,

    @SerializedName("CUMMILATIVE_DISTANCE")
    var cumulativeDistance: Double? = null,

    @SerializedName("RAW_DELTA_METERS")
    var rawDeltaMeters: Double? = null,

    @SerializedName("SEQUENCE_NUMBER")
    var sequenceNumber: Long? = null,

    @SerializedName("GAP_FLAG")
    var gapFlag: String? = null,

    @SerializedName("POINT_SOURCE")
    var pointSource: String? = null,

    @SerializedName("ELAPSED_SINCE_LAST_MS")
    var elapsedSinceLastMs: Long? = null
) : Parcelable {
    
    // Declared in the body rather than the constructor, so it is left out of equals, hashCode,
    // copy and toString, and writeToParcel never writes it; an instance rebuilt by CREATOR holds
    // the initializer value again, not the sender's.
    var locationId: String = ""

    // Each write here pairs with one read in createFromParcel, so inserting, removing or
    // reordering a line on one side only shifts every later read onto the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lng)
        parcel.writeDouble(lat)
        // A 0 flag alone means null; 1 is followed by the value, so userId = 42 writes 1 then 42.
        // The vals smart-cast, while the var fields below need !! because the compiler cannot
        // smart-cast a mutable property.
        if (userId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(userId) }
        if (orgId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(orgId) }
        if (tripId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(tripId) }
        parcel.writeString(dateTime)
        // writeValue stores a type tag before the value, so capturedOnMobile can hold any
        // Parcel-supported type and readValue returns it with that type; the 0L default comes back
        // as a Long.
        parcel.writeValue(capturedOnMobile)
        parcel.writeString(capturedOn)
        parcel.writeString(userLocation)
        parcel.writeString(bearing)
        // Same flag scheme with a double: speed = 12.5 writes 1 then 12.5, and the reader takes
        // the double only after seeing the 1.
        if (speed == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(speed!!) }
        parcel.writeString(motion)
        if (accuracy == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(accuracy!!) }
        parcel.writeString(battery)
        parcel.writeString(deviceStatus)
        parcel.writeString(detectedMotion)
        if (cumulativeDistance == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(cumulativeDistance!!) }
        if (rawDeltaMeters == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(rawDeltaMeters!!) }
        // writeLong after the flag keeps the full 64-bit range of sequence numbers and elapsed
        // milliseconds.
        if (sequenceNumber == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(sequenceNumber!!) }
        parcel.writeString(gapFlag)
        parcel.writeString(pointSource)
        if (elapsedSinceLastMs == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(elapsedSinceLastMs!!) }
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int = 0

    // The name CREATOR is what the Android framework looks up when unparceling this type.
    companion object CREATOR : Parcelable.Creator<LatLngResponse> {
        /**
         * Named arguments are evaluated in the order written, which keeps the reads in write
         * order; each let reads the presence int first and reads the value only when it is
         * nonzero.
         */
        override fun createFromParcel(parcel: Parcel): LatLngResponse = LatLngResponse(
            lng = parcel.readDouble(),
            lat = parcel.readDouble(),
            userId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            orgId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            tripId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            dateTime = parcel.readString(),
            capturedOnMobile = parcel.readValue(LatLngResponse::class.java.classLoader),
            capturedOn = parcel.readString(),
            userLocation = parcel.readString(),
            bearing = parcel.readString(),
            speed = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            motion = parcel.readString(),
            accuracy = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            battery = parcel.readString(),
            deviceStatus = parcel.readString(),
            detectedMotion = parcel.readString(),
            cumulativeDistance = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            rawDeltaMeters = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            sequenceNumber = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            gapFlag = parcel.readString(),
            pointSource = parcel.readString(),
            elapsedSinceLastMs = parcel.readInt().let { if (it == 0) null else parcel.readLong() }
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LatLngResponse?> = arrayOfNulls(size)
    }
}
