/*
 * Describes one selectable objective type with parent id, nested sub-options, label, type and
 * value, filled by Gson from JSON and made Parcelable. createFromParcel reads fields in the order
 * writeToParcel writes them, so any field added or reordered must change in both.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ObjectiveTypesItem(

	@field:SerializedName("parent")
	val parent: Int? = null,

	@field:SerializedName("sub_options")
	val subOptions: List<SubOptionsItem>? = null,

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("value")
	val value: Int? = null
) : Parcelable {

	// Nullable fields are written as a 0/1 presence flag followed by the value
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (parent == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(parent)
		}
		if (subOptions == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// After the flag come the list size and then each item; three sub-options write 1, 3
			// and three payloads.
			dest.writeInt(subOptions.size)
			for (item in subOptions) {
				item.writeToParcel(dest, flags)
			}
		}
		// Strings carry no flag because writeString accepts null and readString gives it back.
		dest.writeString(label)
		dest.writeString(type)
		if (value == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(value)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ObjectiveTypesItem> {
		override fun createFromParcel(parcel: Parcel): ObjectiveTypesItem {
			// A flag of 1 makes the second readInt consume the parent value.
			val parent = if (parcel.readInt() == 0) null else parcel.readInt()
			val subOptions = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<SubOptionsItem>(size)
				for (i in 0 until size) {
					list.add(SubOptionsItem.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val label = parcel.readString()
			val type = parcel.readString()
			val value = if (parcel.readInt() == 0) null else parcel.readInt()
			return ObjectiveTypesItem(parent, subOptions, label, type, value)
		}

		override fun newArray(size: Int): Array<ObjectiveTypesItem?> {
			return arrayOfNulls(size)
		}
	}
	/**
	 * Shows the label as text, or an empty string when it is null.
	 */
	override fun toString(): String {
		return label?:""
	}
}
