/*
 * Device OS and model nested inside a location log entry, written out by Gson and passable as a
 * Parcelable. The parcel holds two nullable strings, os first and then model.
 */
package com.ixvator.base.pojo.logs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceDetails(
	@SerializedName("os")
	val os: String? = null,
	@SerializedName("model")
	val model: String? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(os)
		dest.writeString(model)
	}

	class Creator : Parcelable.Creator<DeviceDetails> {
		override fun createFromParcel(parcel: Parcel): DeviceDetails {
			// Reads the strings in the order writeToParcel wrote them. Swapping the order on
			// either side would exchange os and model.
			return DeviceDetails(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<DeviceDetails?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeviceDetails> = Creator()
	}
}
