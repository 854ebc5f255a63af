/*
 * Carries the data sent when a trip starts under the JSON keys shown: position, date, schedule id,
 * place names, device details, motion, battery, GPS accuracy and a remark. Strings are written
 * directly, while the nullable Int and the two nullable Doubles each get an Int presence flag
 * first. createFromParcel must read the same fourteen fields in the same order.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StartTripRequest(
  @SerializedName("user_lat") val userLat: String? = null,
  @SerializedName("user_lng") val userLng: String? = null,
  @SerializedName("user_location") val userLocation: String? = null,
  @SerializedName("start_date") val start_date: String? = null,
  @SerializedName("scheduled_id") val scheduled_id: Int? = null,
  @SerializedName("province") val province: String? = null,
  @SerializedName("locality") val locality: String? = null,
  @SerializedName("DEVICE_NAME") var deviceName: String? = null,
  @SerializedName("DEVICE_ID") var deviceId: String? = null,
  @SerializedName("MOTION_STATUS") var motion: String? = null,
  @SerializedName("MOTION_SPEED") var speed: Double? = null,
  @SerializedName("BATTERY") var battery: String? = null,
  @SerializedName("GPS_ACCURACY") var accuracy: Double? = null,
  @SerializedName("trip_remark") val tRIPREMARK: String? = null
) : Parcelable {
  /**
   * The six var fields can be set after construction, but they are still written at their place in
   * the constructor order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(userLat)
    parcel.writeString(userLng)
    parcel.writeString(userLocation)
    parcel.writeString(start_date)
    // Nullable Int: presence flag, then value
    val scheduledId = scheduled_id
    if (scheduledId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(scheduledId)
    }
    parcel.writeString(province)
    parcel.writeString(locality)
    parcel.writeString(deviceName)
    parcel.writeString(deviceId)
    parcel.writeString(motion)
    // Nullable Double: presence flag, then value
    val speedValue = speed
    if (speedValue == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(speedValue)
    }
    parcel.writeString(battery)
    // Nullable Double: presence flag, then value
    val accuracyValue = accuracy
    // battery is written between the two Double flags, so they are not adjacent in the parcel.
    if (accuracyValue == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(accuracyValue)
    }
    parcel.writeString(tRIPREMARK)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<StartTripRequest> {
    override fun createFromParcel(parcel: Parcel): StartTripRequest {
      // Arguments are evaluated left to right, which matches the write order. Each flag read
      // decides whether a value read follows. The accuracy check tests != 0 where the others test
      // == 0, but both read a value only when the flag was 1.
      return StartTripRequest(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(), // Nullable Int
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(), // Nullable Double
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null, // Nullable Double
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<StartTripRequest?> {
      return arrayOfNulls(size)
    }
  }


}
