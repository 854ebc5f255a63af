/*
 * Holds an employee's id and name, which Gson parses from EMPLOYEE_ID and EMPLOYEE_NAME. The
 * parcel holds a presence flag, then the id when present, then the name.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BOOKINGBY(

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null
) : Parcelable {
    /**
     * These alias getters return the same two values under other casings. Their JVM names are
     * renamed so they don't collide with the primary getters.
     */
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getemployeename_") val employeename: String? get() = eMPLOYEENAME

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// nullable int is preceded by a presence flag
		if (eMPLOYEEID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eMPLOYEEID)
		}
		parcel.writeString(eMPLOYEENAME)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BOOKINGBY> {
		override fun createFromParcel(parcel: Parcel): BOOKINGBY {
			// The flag is read before deciding whether an id follows, which matches writeToParcel.
			return BOOKINGBY(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<BOOKINGBY?> {
			return arrayOfNulls(size)
		}
	}
}
