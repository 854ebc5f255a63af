/*
 * Carries the body of a petty cash request, and its var fields let a caller fill it in step by
 * step. It is parcelled as amount, costCenter, employeeID, entity and reason, in that order, with
 * each Int preceded by a presence flag; the constructor must read in exactly this sequence.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RaisePettyCashRequest (
	@SerializedName("amount")
	var amount: String? = null,
	@SerializedName("costCenter")
	var costCenter: Int? = null,
	@SerializedName("employee_id")
	var employeeID: Int? = null,
	@SerializedName("entity")
	var entity: Int? = null,
	@SerializedName("reason")
	var reason: String? = null
) : Parcelable {
	// Nullable ints are stored as a presence flag (0/1) followed by the value
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(amount)
		// The property is copied into a local because a var cannot be smart cast to non-null, and
		// the local lets writeInt take a plain Int.
		val costCenter = this.costCenter
		if (costCenter == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(costCenter)
		}
		val employeeID = this.employeeID
		if (employeeID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(employeeID)
		}
		val entity = this.entity
		if (entity == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(entity)
		}
		// This trailing string must stay last, matching the final readString in the constructor.
		parcel.writeString(reason)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RaisePettyCashRequest> {
		override fun createFromParcel(parcel: Parcel): RaisePettyCashRequest {
			return RaisePettyCashRequest(parcel)
		}

		override fun newArray(size: Int): Array<RaisePettyCashRequest?> {
			return arrayOfNulls(size)
		}
	}
}
