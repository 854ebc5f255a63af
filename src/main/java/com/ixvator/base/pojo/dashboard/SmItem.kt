/*
 * Holds one item that Gson fills from the JSON keys static, w, moved, h, x, i and y, and flattens
 * it into a Parcel. Each nullable number or boolean is written as a presence flag followed by its
 * value. The string i relies on the null handling of writeString and readString instead. The
 * Parcel constructor must read everything back in the same order as writeToParcel.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SmItem(
	@SerializedName("static")
	val jsonMemberStatic: Boolean? = null,
	@SerializedName("w")
	val w: Int? = null,
	@SerializedName("moved")
	val moved: Boolean? = null,
	@SerializedName("h")
	val h: Int? = null,
	@SerializedName("x")
	val x: Int? = null,
	@SerializedName("i")
	val i: String? = null,
	@SerializedName("y")
	val y: Int? = null
) : Parcelable {
	/**
	 * Booleans travel as ints, so moved = true writes 1 then 1, and readInt() != 0 turns the
	 * second 1 back into true. The last argument tests its flag the other way round but gives the
	 * same result as the others.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable value is preceded by a flag telling whether it follows
		with(parcel) {
			if (jsonMemberStatic == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (jsonMemberStatic) 1 else 0)
			}
			if (w == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(w)
			}
			if (moved == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (moved) 1 else 0)
			}
			if (h == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(h)
			}
			if (x == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(x)
			}
			writeString(i)
			if (y == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(y)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SmItem> {
		override fun createFromParcel(parcel: Parcel): SmItem {
			return SmItem(parcel)
		}

		override fun newArray(size: Int): Array<SmItem?> {
			return arrayOfNulls(size)
		}
	}
}
