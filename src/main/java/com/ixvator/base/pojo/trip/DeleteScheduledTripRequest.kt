/*
 * Carries a single schedule id, sent as the JSON key "SCHEDULE_ID" and parcelled as one int. When
 * no id is given it defaults to -1.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeleteScheduledTripRequest(

	@field:SerializedName("SCHEDULE_ID")
	val sCHEDULEID: Int = -1
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// This single int is the whole parcel layout, and createFromParcel reads it back in the
		// same way.
		dest.writeInt(sCHEDULEID)
	}

	class Creator : Parcelable.Creator<DeleteScheduledTripRequest> {
		override fun createFromParcel(parcel: Parcel): DeleteScheduledTripRequest {
			return com.ixvator.base.pojo.trip.DeleteScheduledTripRequest(
                sCHEDULEID = parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<DeleteScheduledTripRequest?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeleteScheduledTripRequest> = Creator()
	}
}
