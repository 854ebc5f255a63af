/*
 * Holds one location sample made of coordinates, user, org and trip ids, and capture times, filled
 * from JSON keys by Gson and passed between Android components as a Parcel. writeToParcel and
 * createFromParcel follow one fixed sequence, so any field added to one must be added to the other
 * at the same position.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActiveTripLatLng(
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
        var userLocation: String? = null
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeDouble(lng)
                dest.writeDouble(lat)
                // Each nullable id is preceded by 0 for null or 1 for a present value
                if (userId == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(userId)
                }
                if (orgId == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(orgId)
                }
                if (tripId == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(tripId)
                }
                dest.writeString(dateTime)
                // capturedOnMobile is typed Any, so writeValue stores its runtime type along with
                // the value, and readValue restores it with this class's loader; the default value
                // is a Long 0.
                dest.writeValue(capturedOnMobile)
                dest.writeString(capturedOn)
                dest.writeString(userLocation)
        }

        /**
         * locationId is declared in the body, not the constructor, so it is left out of the
         * Parcel, equals, hashCode and copy, and it is an empty string again after
         * createFromParcel.
         */
        var locationId: String = ""

        companion object CREATOR : Parcelable.Creator<ActiveTripLatLng> {
                override fun createFromParcel(parcel: Parcel): ActiveTripLatLng {
                        return ActiveTripLatLng(
                                parcel.readDouble(),
                                parcel.readDouble(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                parcel.readValue(ActiveTripLatLng::class.java.classLoader),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<ActiveTripLatLng?> {
                        return arrayOfNulls(size)
                }
        }
}
