/*
 * Holds one captured location sample with battery, accuracy and device details. Gson sends it as
 * JSON, and Android components pass it as a Parcelable. writeToParcel and the Creator must list
 * the fields in the same order, because a parcel is read by position, not by name.
 */
package com.ixvator.base.pojo.logs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationRequestItem(
	@SerializedName("lng")
	val lng: String? = null,
	@SerializedName("gps_status")
	val gpsStatus: String? = null,
	@SerializedName("accuracy")
	val accuracy: String? = null,
	@SerializedName("device_details")
	val deviceDetails: DeviceDetails? = null,
	@SerializedName("battery")
	val batteryLevel: String? = null,
	@SerializedName("captured_on")
	val capturedOn: String? = null,
	@SerializedName("lat")
	val lat: String? = null,
	@SerializedName("velocity")
	val velocity: String? = null,
	@SerializedName("remarks")
	val remarks: String? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(lng)
		dest.writeString(gpsStatus)
		dest.writeString(accuracy)
		// presence flag, then the nested details inline
		if (deviceDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// Writes the two strings of DeviceDetails straight into this parcel with no type
			// header, so the reader must call DeviceDetails.CREATOR itself.
			deviceDetails.writeToParcel(dest, flags)
		}
		dest.writeString(batteryLevel)
		dest.writeString(capturedOn)
		dest.writeString(lat)
		dest.writeString(velocity)
		dest.writeString(remarks)
	}

	class Creator : Parcelable.Creator<LocationRequestItem> {
		override fun createFromParcel(parcel: Parcel): LocationRequestItem {
			// The arguments follow constructor order and match writeToParcel: lng, gpsStatus and
			// accuracy, then the flag-guarded details, then battery, capturedOn, lat, velocity and
			// remarks.
			return LocationRequestItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else DeviceDetails.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<LocationRequestItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LocationRequestItem> = Creator()
	}
}
