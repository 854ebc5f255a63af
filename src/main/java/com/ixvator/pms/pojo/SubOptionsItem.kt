/*
 * Holds one option parsed by Gson from the "parent", "label", "type" and "value" keys, and can be
 * parcelled. writeToParcel and Creator.createFromParcel share one order, with a 0/1 presence flag
 * before each nullable Int, so both must change together.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubOptionsItem(

	@field:SerializedName("parent")
	val parent: Int? = null,

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("value")
	val value: Int? = null,

	) : Parcelable {

	/**
	 * Any view that renders items through toString shows the label, and a null label shows as an
	 * empty string.
	 */
	override fun toString(): String = label ?: "";

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Order is parent, label, type, value, matching the reads in createFromParcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (parent == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(parent)
		}
		dest.writeString(label)
		dest.writeString(type)
		if (value == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(value)
		}
	}

	class Creator : Parcelable.Creator<SubOptionsItem> {
		override fun createFromParcel(parcel: Parcel): SubOptionsItem {
			// Each nullable Int is preceded by a presence flag (0 = null)
			return SubOptionsItem(
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() })
		}

		override fun newArray(size: Int): Array<SubOptionsItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SubOptionsItem> = Creator()
	}
}
