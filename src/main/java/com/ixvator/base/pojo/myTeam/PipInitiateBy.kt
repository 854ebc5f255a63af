/*
 * Holds the name and code of an employee, which Gson fills from EMPLOYEE_NAME and EMPLOYEE_CODE,
 * and makes the pair Parcelable.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PipInitiateBy(

	@SerializedName("EMPLOYEE_NAME") val eMPLOYEENAME: String? = null,
	@SerializedName("EMPLOYEE_CODE") val eMPLOYEECODE: String? = null
):Parcelable{
	companion object CREATOR : Parcelable.Creator<PipInitiateBy> {
		override fun createFromParcel(parcel: Parcel): PipInitiateBy {
			return PipInitiateBy(parcel)
		}

		override fun newArray(size: Int): Array<PipInitiateBy?> {
			return arrayOfNulls(size)
		}
	}

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * Name goes before code to match the read order in the Parcel constructor; either string may
	 * be null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(eMPLOYEENAME)
		parcel.writeString(eMPLOYEECODE)
	}

	override fun describeContents(): Int {
		return 0
	}
}
