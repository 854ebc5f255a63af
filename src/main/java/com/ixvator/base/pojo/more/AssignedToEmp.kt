/*
 * Carries one employee's name parts and id, filled by Gson from the annotated keys and nested
 * inside AssignedTo's parcel layout. The three strings are written first, then the flagged id, and
 * createFromParcel reads them back in that exact order.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssignedToEmp(
	@SerializedName("EMPLOYEE_LAST_NAME")
	val eMPLOYEELASTNAME: String? = null,
	@SerializedName("EMPLOYEE_MIDDLE_NAME")
	val eMPLOYEEMIDDLENAME: String? = null,
	@SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null,
	@SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(eMPLOYEELASTNAME)
		parcel.writeString(eMPLOYEEMIDDLENAME)
		parcel.writeString(eMPLOYEENAME)
		// Presence flag followed by the value when set
		if (eMPLOYEEID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eMPLOYEEID)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AssignedToEmp> {
		override fun createFromParcel(parcel: Parcel): AssignedToEmp {
			return AssignedToEmp(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<AssignedToEmp?> {
			return arrayOfNulls(size)
		}

	}
}
