/*
 * Describes a request for task employees that Gson serializes under the JSON keys in each
 * SerializedName and that Android can pass between components as a Parcelable.
 * CREATOR.createFromParcel calls the Parcel constructor, which must read values in exactly the
 * order writeToParcel writes them. Reordering or adding a field on one side without the other
 * shifts every later read.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetAllTaskEmployeesRequest(

	@field:SerializedName("all_employee")
	val aLLEMPLOYEE: Boolean? = true,

	@field:SerializedName("createNewTask")
	val cREATENEWTASK: Boolean? = false,

	@field:SerializedName("employee_id")
	val eMPLOYEEID: List<String?>? = ArrayList(),

	@field:SerializedName("missingData")
	val mISSINGDATA: Boolean? = true,

	@field:SerializedName("search")
	val sEARCH: String? = null,

	@field:SerializedName("withoutlimit")
	val wITHOUTLIMIT: Int? = null
) : Parcelable {
	// Nullable values are read as a presence flag followed by the value
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.createStringArrayList(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (aLLEMPLOYEE == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A Boolean is stored as an int. For example, aLLEMPLOYEE = false writes 1 and then 0,
			// and the reader gives false because 0 != 0 is false.
			parcel.writeInt(if (aLLEMPLOYEE) 1 else 0)
		}
		if (cREATENEWTASK == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (cREATENEWTASK) 1 else 0)
		}
		// No presence flag is needed here because writeStringList records a null list itself and
		// createStringArrayList returns null for it.
		parcel.writeStringList(eMPLOYEEID)
		if (mISSINGDATA == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (mISSINGDATA) 1 else 0)
		}
		// writeString accepts null and readString returns it, so sEARCH needs no presence flag.
		parcel.writeString(sEARCH)
		if (wITHOUTLIMIT == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(wITHOUTLIMIT)
		}
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetAllTaskEmployeesRequest> {
		override fun createFromParcel(parcel: Parcel): GetAllTaskEmployeesRequest {
			return GetAllTaskEmployeesRequest(parcel)
		}

		override fun newArray(size: Int): Array<GetAllTaskEmployeesRequest?> {
			return arrayOfNulls(size)
		}
	}
}
