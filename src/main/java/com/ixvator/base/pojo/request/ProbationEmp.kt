/*
 * Holds an employee code and name, read from the EMPLOYEE_CODE and EMPLOYEE_NAME JSON keys. It
 * parcels them as two strings, written and read back in the same order.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProbationEmp(

	@field:SerializedName("EMPLOYEE_CODE")
	val eMPLOYEECODE: String? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null
) : Parcelable {
    /**
     * These alias getters carry explicit JVM names so they do not collide with the getters of the
     * constructor properties. Each returns one of the two stored values.
     */
    @get:JvmName("getEMPLOYEECODE_") val EMPLOYEECODE: String? get() = eMPLOYEECODE
    @get:JvmName("getemployeecode_") val employeecode: String? get() = eMPLOYEECODE
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getemployeename_") val employeename: String? get() = eMPLOYEENAME

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(eMPLOYEECODE)
		dest.writeString(eMPLOYEENAME)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProbationEmp> {
		override fun createFromParcel(parcel: Parcel): ProbationEmp {
			return ProbationEmp(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ProbationEmp?> {
			return arrayOfNulls(size)
		}
	}
}
