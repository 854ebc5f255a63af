/*
 * Models an employee record that Gson maps from EMPLOYEE_* JSON keys, with every field nullable,
 * and makes it Parcelable. writeToParcel and the parcel constructor share one fixed layout: a
 * presence flag, the ID when present, then the last-name, middle-name and name strings. Changing
 * the order in one of them needs the same change in the other, or every later field is read from
 * the wrong slot.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubCategoryOwnerBaseResponse(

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
     * Renamed JVM getters avoid a clash, because eMPLOYEENAME and EMPLOYEENAME would both compile
     * to getEMPLOYEENAME.
     */
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
	/**
	 * For example, a parcel holding 1, 42 and then three strings rebuilds ID 42. A leading 0 skips
	 * straight to the strings.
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

	companion object CREATOR : Parcelable.Creator<SubCategoryOwnerBaseResponse> {
		override fun createFromParcel(parcel: Parcel): SubCategoryOwnerBaseResponse {
			return SubCategoryOwnerBaseResponse(parcel)
		}

		override fun newArray(size: Int): Array<SubCategoryOwnerBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
