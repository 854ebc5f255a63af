/*
 * Wraps an optional RequestsData under the requests JSON key. It parcels it as a presence flag,
 * followed by the nested object's own parcel data when present.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestBaseResponse(

	@field:SerializedName("requests")
	var requests: RequestsData? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		val requests = this.requests
		// A null requests writes only flag 0, which createFromParcel maps back to null without
		// calling RequestsData.CREATOR.
		if (requests == null) {
			dest.writeInt(0)
			return
		}
		dest.writeInt(1)
		requests.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RequestBaseResponse> {
		override fun createFromParcel(parcel: Parcel): RequestBaseResponse {
			return RequestBaseResponse(
				if (parcel.readInt() == 0) null else RequestsData.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<RequestBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
