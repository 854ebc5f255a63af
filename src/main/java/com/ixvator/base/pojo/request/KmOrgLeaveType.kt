/*
 * Carries a leave type name and a nullable sandwich flag, filled by Gson from the annotated keys
 * and passed between Android components as a Parcelable. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmOrgLeaveType(

	@field:SerializedName("LEAVE_TYPE_NAME")
	val leaveTypeName: String? = null,

	@field:SerializedName("SANDWISH_APPLICABLE")
	val sANDWISH_APPLICABLE: Int? = null
) : Parcelable {
	/**
	 * The flag int is read first: 0 gives null, otherwise the next int is the value, so 1 then 3
	 * gives 3.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(leaveTypeName)
		// Nullable ints are written as a presence flag followed by the value
		val sandwichApplicable = sANDWISH_APPLICABLE
		if (sandwichApplicable == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sandwichApplicable)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KmOrgLeaveType> {
		override fun createFromParcel(parcel: Parcel): KmOrgLeaveType {
			return KmOrgLeaveType(parcel)
		}

		override fun newArray(size: Int): Array<KmOrgLeaveType?> {
			return arrayOfNulls(size)
		}
	}
}
