/*
 * Carries the unseen and seen notification counts, both as nullable strings. Gson maps them from
 * JSON keys, and they pass between components as a Parcelable that writes and reads the two
 * strings in the same order.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationCountBaseResponse(

	@field:SerializedName("UNSEEN_COUNT")
	val uNSEENCOUNT: String? = null,

	@field:SerializedName("SEEN_COUNT")
	val sEENCOUNT: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(uNSEENCOUNT)
		parcel.writeString(sEENCOUNT)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NotificationCountBaseResponse> {
		/**
		 * Reads the unseen count first and the seen count second, matching the order in
		 * writeToParcel.
		 */
		override fun createFromParcel(parcel: Parcel): NotificationCountBaseResponse {
			return NotificationCountBaseResponse(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<NotificationCountBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
