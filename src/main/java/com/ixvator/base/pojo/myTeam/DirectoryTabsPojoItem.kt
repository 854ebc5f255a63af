/*
 * Describes one directory tab from JSON: colours, an optional count, an icon, a type and its
 * employee list. It flattens into a Parcel in the order color, accentColor, count flag and value,
 * icon, type, list size, then the employees. createFromParcel must read in exactly this order, or
 * every later field shifts.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DirectoryTabsPojoItem(

	@field:SerializedName("color")
	val color: String? = null,

	@field:SerializedName("accentColor")
	val accentColor: String? = null,

	@field:SerializedName("count")
	val count: Int? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("employee")
	val employee: MutableList<EmployeeItem> = mutableListOf()
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeString accepts null and readString gives null back, so the String fields need no
		// presence flag, unlike the Int count.
		dest.writeString(color)
		dest.writeString(accentColor)
		// Nullable count is preceded by a presence flag
		if (count == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(count)
		}
		dest.writeString(icon)
		dest.writeString(type)
		dest.writeInt(employee.size)
		employee.forEach { it.writeToParcel(dest, flags) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DirectoryTabsPojoItem> {
		override fun createFromParcel(parcel: Parcel): DirectoryTabsPojoItem {
			val color = parcel.readString()
			val accentColor = parcel.readString()
			val count = if (parcel.readInt() == 0) null else parcel.readInt()
			val icon = parcel.readString()
			val type = parcel.readString()
			val employeeArrayList = ArrayList<EmployeeItem>()
			// The range end is evaluated once, so the list size is consumed before the first
			// EmployeeItem is read.
			for (i in 0 until parcel.readInt()) {
				employeeArrayList.add(EmployeeItem.createFromParcel(parcel))
			}
			return DirectoryTabsPojoItem(color, accentColor, count, icon, type, employeeArrayList)
		}

		override fun newArray(size: Int): Array<DirectoryTabsPojoItem?> {
			return arrayOfNulls(size)
		}
	}
}
