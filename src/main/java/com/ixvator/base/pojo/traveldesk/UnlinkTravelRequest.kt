/*
 * Carries one optional ID, serialized by Gson under the key "ID", and parcels it as a presence
 * flag optionally followed by the value.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnlinkTravelRequest(

	@field:SerializedName("ID")
	val id: Int? = null
):Parcelable{

	// Nullable int is written as a presence flag (0/1) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UnlinkTravelRequest> {
		override fun createFromParcel(parcel: Parcel): UnlinkTravelRequest {
			// The flag is read first, and 0 yields null without another read; a parcel written
			// with id = 7 holds 1 and 7 and reads back 7.
			return UnlinkTravelRequest(
				if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<UnlinkTravelRequest?> {
			return arrayOfNulls(size)
		}
	}
}
