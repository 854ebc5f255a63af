/*
 * Holds the editable fields of a traveldesk request update, mapped by Gson to mixed-case JSON
 * keys. The object parcels in the fixed order approvedAmount, id, remarks, requestId,
 * requestStatus, and createFromParcel must read in that same order. approvedAmount is a String, so
 * it passes through writeString with no flag.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateTraveldeskRequest(
	@field:SerializedName("APPROVED_AMOUNT")
	var approvedAmount: String? = null,

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("remarks")
	var remarks: String? = null,

	@field:SerializedName("request_id")
	var requestId: Int? = null,

	@field:SerializedName("request_status")
	var requestStatus: Int? = null
):Parcelable{

	// Nullable ints are written as a presence flag (0/1) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(approvedAmount)
		// The properties are var, so each is first copied to a local; smart casting cannot apply
		// to a mutable property, and the local keeps one value for both the null check and the
		// write.
		val id = this.id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(remarks)
		val requestId = this.requestId
		if (requestId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(requestId)
		}
		val requestStatus = this.requestStatus
		if (requestStatus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(requestStatus)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UpdateTraveldeskRequest> {
		override fun createFromParcel(parcel: Parcel): UpdateTraveldeskRequest {
			// With requestId null and requestStatus 2, the parcel ends 0, 1, 2; reading takes 0 as
			// null, then reads flag 1 and the value 2.
			return UpdateTraveldeskRequest(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<UpdateTraveldeskRequest?> {
			return arrayOfNulls(size)
		}
	}
}
