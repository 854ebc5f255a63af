/*
 * Holds one employee's profile fields as Gson parses them from upper-case JSON keys, and lets
 * Android pass the object between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, because values are read back by position. CREATOR is
 * what the platform calls to rebuild instances.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PipEmployeeDetails (

	@SerializedName("USER_IMAGE_PROFILE") val uSERIMAGEPROFILE : String? = null,
	@SerializedName("EMPLOYEE_ID") val eMPLOYEEID : Int? = null,
	@SerializedName("DESIGNATION_NAME") val dESIGNATIONNAME : String? = null,
	@SerializedName("EMPLOYEE_STATUS") val eMPLOYEESTATUS : String? = null,
	@SerializedName("EMPLOYEE_NAME") val eMPLOYEENAME : String? = null,
	@SerializedName("EMPLOYEE_CODE") val eMPLOYEECODE : String? = null
):Parcelable{
	companion object CREATOR : Parcelable.Creator<PipEmployeeDetails> {
		override fun createFromParcel(parcel: Parcel): PipEmployeeDetails {
			return PipEmployeeDetails(parcel)
		}

		override fun newArray(size: Int): Array<PipEmployeeDetails?> {
			return arrayOfNulls(size)
		}
	}

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		// a leading 0 marks a null id, otherwise the id follows
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(uSERIMAGEPROFILE)
		// A parcel has no null int, so a flag goes before the id. A null id writes only 0, while
		// an id of 42 writes 1 and then 42.
		if (eMPLOYEEID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eMPLOYEEID)
		}
		parcel.writeString(dESIGNATIONNAME)
		parcel.writeString(eMPLOYEESTATUS)
		parcel.writeString(eMPLOYEENAME)
		parcel.writeString(eMPLOYEECODE)
	}

	override fun describeContents(): Int {
		return 0
	}
}
