/*
 * Describes a ticket owner with a nullable employee ID and three nullable name strings, mapped by
 * Gson from EMPLOYEE_* keys. Its parcel layout is a flag int, the ID when the flag is 1, then the
 * last-name, middle-name and name strings in that order.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketOwner(

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@field:SerializedName("EMPLOYEE_LAST_NAME")
	val eMPLOYEELASTNAME: String? = null,

	@field:SerializedName("EMPLOYEE_MIDDLE_NAME")
	val eMPLOYEEMIDDLENAME: String? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null
): Parcelable {
    /**
     * JvmName avoids a clash with eMPLOYEENAME's own getter, since both would compile to
     * getEMPLOYEENAME.
     */
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
	/**
	 * This follows the writeToParcel order. For a null ID only 0 was written, so the second
	 * readInt is skipped and the next three strings are taken.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the value when present
		if (eMPLOYEEID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eMPLOYEEID)
		}
		parcel.writeString(eMPLOYEELASTNAME)
		parcel.writeString(eMPLOYEEMIDDLENAME)
		parcel.writeString(eMPLOYEENAME)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android uses this companion CREATOR to rebuild single TicketOwner objects and arrays from
	 * parcels.
	 */
	companion object CREATOR : Parcelable.Creator<TicketOwner> {
		override fun createFromParcel(parcel: Parcel): TicketOwner {
			return TicketOwner(parcel)
		}

		override fun newArray(size: Int): Array<TicketOwner?> {
			return arrayOfNulls(size)
		}
	}
}
