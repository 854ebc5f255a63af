/*
 * Carries employee-query filters as a Gson-mapped request that can also travel in a Parcel.
 * writeToParcel and Creator.createFromParcel walk the seven values in declaration order. Each
 * nullable Boolean or Int is preceded by a presence flag, and strings go straight through
 * writeString.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllEmployeesRequest(

	@SerializedName("all_employee")
	val allEmployee: Boolean? = null,

	@SerializedName("missingData")
	val missingData: String? = null,

	@SerializedName("withoutlimit")
	val withoutlimit: Boolean? = null,

	@SerializedName("active_employee")
	val active_employee: Int? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("search")
	val search: String? = null,

	@SerializedName("createNewTask")
	val createNewTask: Boolean? = null

):Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	// Nullable values are written as a presence flag followed by the value.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// After the presence flag, a Boolean is stored as an int; for example, allEmployee = false
		// writes 1 then 0, and null writes only 0.
		if (allEmployee == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (allEmployee) 1 else 0)
		}
		dest.writeString(missingData)
		if (withoutlimit == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (withoutlimit) 1 else 0)
		}
		// Unlike the Boolean fields, active_employee's int is written unchanged after its flag.
		if (active_employee == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(active_employee)
		}
		dest.writeString(status)
		dest.writeString(search)
		if (createNewTask == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (createNewTask) 1 else 0)
		}
	}

	class Creator : Parcelable.Creator<AllEmployeesRequest> {
		override fun createFromParcel(parcel: Parcel): AllEmployeesRequest {
			// Reads must match the write order exactly; for a Boolean, any nonzero second int
			// becomes true, so 1,1 gives true and a lone 0 gives null without a second read.
			return AllEmployeesRequest(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<AllEmployeesRequest?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Android finds this static CREATOR field when rebuilding the request from a Parcel.
	 */
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AllEmployeesRequest> = Creator()
	}
}
