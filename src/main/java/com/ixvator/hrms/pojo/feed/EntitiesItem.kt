/*
 * Represents an entity with a name, id and assignment flag that Gson parses and a Parcel carries.
 * Each nullable Int is parcelled as a 0/1 flag, followed by the value when present.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntitiesItem(

	@field:SerializedName("is_asigned")
	val isAsigned: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable {
	/**
	 * This property is declared outside the constructor, so equals, hashCode, copy and the parcel
	 * all leave it out. An item recreated from a parcel always starts unselected.
	 */
	var isSelected: Boolean = false

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (isAsigned == null) dest.writeInt(0) else
		{
			dest.writeInt(1)
			dest.writeInt(isAsigned.toInt())
		}
		dest.writeString(name)
		if (id == null) dest.writeInt(0) else
		{
			dest.writeInt(1)
			dest.writeInt(id.toInt())
		}
	}

	companion object CREATOR : Parcelable.Creator<EntitiesItem> {
		override fun createFromParcel(parcel: Parcel): EntitiesItem {
			return EntitiesItem(
				if(parcel.readInt()==0) null else parcel.readInt(),
				 parcel.readString(),
				 if(parcel.readInt()==0) null else parcel.readInt()

			)
		}

		override fun newArray(size: Int): Array<EntitiesItem?> {
			return arrayOfNulls(size)
		}
	}
}
