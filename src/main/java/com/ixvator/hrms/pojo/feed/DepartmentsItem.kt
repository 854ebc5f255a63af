/*
 * Pairs a department name with its id for Gson and for passing through a Parcel. isSelected is a
 * body property, so it is not parcelled, is not part of equals or hashCode, and starts false after
 * unparcelling.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DepartmentsItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable{
	var isSelected = false
	companion object CREATOR : Parcelable.Creator<DepartmentsItem> {
		override fun createFromParcel(parcel: Parcel): DepartmentsItem {
			return DepartmentsItem(parcel)
		}

		override fun newArray(size: Int): Array<DepartmentsItem?> {
			return arrayOfNulls(size)
		}
	}

	private constructor(source: Parcel) : this(
			source.readString(),
			if (source.readInt() == 0) null else source.readInt()
	)


	override fun writeToParcel(dest: Parcel?, flags: Int) {
		dest!!.writeString(name)
		// For a non-null id, the else branch writes flag 1 before yielding the id for the outer
		// write, which gives name, flag, value; a null id writes just 0.
		dest!!.writeInt(if (id == null) 0 else {
			dest!!.writeInt(1)
			id!!
		})

	}

	override fun describeContents(): Int {
		return 0
	}
}
