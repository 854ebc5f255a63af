package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegularizationBaseResponse(
	@field:SerializedName("data")
	val data: HashMap<String, AttendanceViewResponse>? = null
) : Parcelable {

	// Written as a presence flag, the entry count, then each key followed by its value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(data.size)
			for ((key, value) in data) {
				parcel.writeString(key)
				value.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RegularizationBaseResponse> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): RegularizationBaseResponse {
			// Keys are read as nullable because readString can return null. The map is cast back
			// to non-null keys at the end, which the compiler cannot check.
			val map: HashMap<String?, AttendanceViewResponse>?
			if (parcel.readInt() == 0) {
				map = null
			} else {
				val size = parcel.readInt()
				// Example: a map with two entries is read as the count 2, then key, value, key,
				// value.
				map = HashMap(size)
				for (i in 0 until size) {
					map[parcel.readString()] = AttendanceViewResponse.CREATOR.createFromParcel(parcel)
				}
			}
			return RegularizationBaseResponse(map as HashMap<String, AttendanceViewResponse>?)
		}

		override fun newArray(size: Int): Array<RegularizationBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
