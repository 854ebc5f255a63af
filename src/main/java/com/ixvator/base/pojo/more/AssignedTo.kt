/*
 * Holds one assignment record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and passes it between Android components as a Parcelable. writeToParcel and
 * createFromParcel must visit all eight fields in the same order with the same encoding. The
 * nested AssignedToEmp is written inline, so its own field layout becomes part of this one.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssignedTo(
	@SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,
	@SerializedName("PRTICKET_ID")
	val pRTICKETID: Int? = null,
	@SerializedName("ASSIGNED_ON")
	val aSSIGNEDON: String? = null,
	@SerializedName("REMARKS")
	val rEMARKS: String? = null,
	@SerializedName("ASSIGNED_ID")
	val aSSIGNEDID: Int? = null,
	@SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null,
	@SerializedName("AssignedToEmp")
	val assignedToEmp: AssignedToEmp? = null,
	@SerializedName("ASSIGNED_BY")
	val aSSIGNEDBY: String? = null
): Parcelable {

	// Nullable values are written as a presence flag (0/1) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (eMPLOYEEID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eMPLOYEEID)
		}
		if (pRTICKETID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pRTICKETID)
		}
		// Strings need no flag because writeString and readString carry null themselves.
		parcel.writeString(aSSIGNEDON)
		parcel.writeString(rEMARKS)
		if (aSSIGNEDID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(aSSIGNEDID)
		}
		parcel.writeString(eMPLOYEENAME)
		if (assignedToEmp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// This is written inline rather than through writeParcelable, so createFromParcel
			// reads it by calling AssignedToEmp.CREATOR directly, right after the flag.
			assignedToEmp.writeToParcel(parcel, flags)
		}
		parcel.writeString(aSSIGNEDBY)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AssignedTo> {
		override fun createFromParcel(parcel: Parcel): AssignedTo {
			// Arguments are evaluated in order, so each flag is read before its value: the Ints 1
			// and 7 give 7, while a lone 0 gives null.
			return AssignedTo(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() != 0) AssignedToEmp.CREATOR.createFromParcel(parcel) else null,
					parcel.readString())
		}

		override fun newArray(size: Int): Array<AssignedTo?> {
			return arrayOfNulls(size)
		}

	}
}
