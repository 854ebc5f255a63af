/*
 * Holds a page of directory members from a JSON response: a count, a more-data flag and the
 * employee records. writeToParcel flattens them in a fixed order that createFromParcel reads back
 * unchanged: count, hasMoreData, list size, then each EmployeeDataItem.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DirectoryMembersBaseResponse(

	@field:SerializedName("count")
	val count: Int? = null,

	@field:SerializedName("hasMoreData")
	val hasMoreData: Boolean? = null,

	@field:SerializedName("employee_data")
	val employeeData: MutableList<EmployeeDataItem> = mutableListOf()
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Nullable values are preceded by a presence flag
		if (count == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(count)
		}
		if (hasMoreData == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The Boolean travels as an int after its flag, so true is written as 1, 1, false as
			// 1, 0, and null as a single 0.
			dest.writeInt(if (hasMoreData) 1 else 0)
		}
		dest.writeInt(employeeData.size)
		employeeData.forEach { it.writeToParcel(dest, flags) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DirectoryMembersBaseResponse> {
		override fun createFromParcel(parcel: Parcel): DirectoryMembersBaseResponse {
			val count = if (parcel.readInt() == 0) null else parcel.readInt()
			// The reader treats any nonzero second int as true.
			val hasMoreData = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val employeeDataArrayList = ArrayList<EmployeeDataItem>()
			for (i in 0 until parcel.readInt()) {
				employeeDataArrayList.add(EmployeeDataItem.createFromParcel(parcel))
			}
			return DirectoryMembersBaseResponse(count, hasMoreData, employeeDataArrayList)
		}

		override fun newArray(size: Int): Array<DirectoryMembersBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
