/*
 * Holds one employee's profile image, name and code as read from JSON, and carries them across
 * Android components as a Parcelable. The three strings are written in declaration order, and the
 * Parcel constructor reads them back in that same order, each of which may be null.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmEmployeeDetails(

	@field:SerializedName("USER_IMAGE_PROFILE")
	val uSERIMAGEPROFILE: String? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null,

	@field:SerializedName("EMPLOYEE_CODE")
	val eMPLOYEECODE: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(uSERIMAGEPROFILE)
		parcel.writeString(eMPLOYEENAME)
		parcel.writeString(eMPLOYEECODE)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The uppercase names give a second way to read the same values. Without a distinct JvmName,
	 * this getter and the one for uSERIMAGEPROFILE would both compile to getUSERIMAGEPROFILE and
	 * clash.
	 */
	@get:JvmName("getUSERIMAGEPROFILE_") val USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE
	@get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME

	companion object CREATOR : Parcelable.Creator<KmEmployeeDetails> {
		override fun createFromParcel(parcel: Parcel): KmEmployeeDetails {
			return KmEmployeeDetails(parcel)
		}

		override fun newArray(size: Int): Array<KmEmployeeDetails?> {
			return arrayOfNulls(size)
		}
	}
}
