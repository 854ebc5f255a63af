/*
 * Holds an employee's profile image, ids, name and code, which Gson reads from upper-case JSON
 * keys, and lets Android pass the employee along as a Parcelable. writeToParcel writes five values
 * in a fixed order, and each nullable int goes out as a presence flag plus its value.
 * CREATOR.createFromParcel reads them back in exactly that order, so reordering either side shifts
 * every later read.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApprovalPendingOn(

	@field:SerializedName("USER_IMAGE_PROFILE")
	val uSERIMAGEPROFILE: String? = null,

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null,

	@field:SerializedName("EMP_USER_ID")
	val eMPUSERID: Int? = null,

	@field:SerializedName("EMPLOYEE_CODE")
	val eMPLOYEECODE: String? = null
) : Parcelable {
    /**
     * These alias getters expose the same values under other casings. Their renamed JVM names
     * avoid clashes with the primary properties' getters.
     */
    @get:JvmName("getUSERIMAGEPROFILE_") val USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getuserimageprofile_") val userimageprofile: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getemployeename_") val employeename: String? get() = eMPLOYEENAME
    @get:JvmName("getEMPUSERID_") val EMPUSERID: Int? get() = eMPUSERID
    @get:JvmName("getEMPLOYEECODE_") val EMPLOYEECODE: String? get() = eMPLOYEECODE
    @get:JvmName("getemployeecode_") val employeecode: String? get() = eMPLOYEECODE

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(uSERIMAGEPROFILE)
		// nullable ints are preceded by a presence flag
		if (eMPLOYEEID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eMPLOYEEID)
		}
		parcel.writeString(eMPLOYEENAME)
		// This uses the same flag scheme as the employee id: 0 for null, or 1 followed by the
		// value.
		if (eMPUSERID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eMPUSERID)
		}
		parcel.writeString(eMPLOYEECODE)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ApprovalPendingOn> {
		override fun createFromParcel(parcel: Parcel): ApprovalPendingOn {
			// Kotlin evaluates arguments left to right, so the reads follow the write order. The
			// employee user id tests its flag with != 0, which is equivalent for the 0 or 1
			// written above.
			return ApprovalPendingOn(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ApprovalPendingOn?> {
			return arrayOfNulls(size)
		}
	}
}
