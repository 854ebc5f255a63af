/*
 * Carries seven nullable values that Gson decodes from the JSON keys w, h, x, i, y, static and
 * moved, and makes them Parcelable. writeToParcel and CREATOR walk the fields in the same fixed
 * order, so the two must stay aligned.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LgItem(
	@field:SerializedName("w")
	val w: Int? = null,

	@field:SerializedName("h")
	val h: Int? = null,

	@field:SerializedName("x")
	val x: Int? = null,

	@field:SerializedName("i")
	val i: String? = null,

	@field:SerializedName("y")
	val y: Int? = null,

	@field:SerializedName("static")
	val jsonMemberStatic: Boolean? = null,

	@field:SerializedName("moved")
	val moved: Boolean? = null
) : Parcelable {

	// Nullable values are preceded by an int flag: 0 for null, 1 for present
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (w == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(w)
		}
		if (h == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(h)
		}
		if (x == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(x)
		}
		parcel.writeString(i)
		if (y == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(y)
		}
		// Booleans are stored as ints. A present true becomes 1, 1 and a present false becomes 1,
		// 0, both distinct from the single 0 written for null.
		if (jsonMemberStatic == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (jsonMemberStatic) 1 else 0)
		}
		// Returning here skips nothing, since moved is the last field written.
		if (moved == null) {
			parcel.writeInt(0)
			return
		}
		parcel.writeInt(1)
		parcel.writeInt(if (moved) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LgItem> {
		override fun createFromParcel(parcel: Parcel): LgItem {
			// When reading back, any nonzero int after a present flag counts as true, so the ints
			// 1, 1 give true.
			return LgItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<LgItem?> {
			return arrayOfNulls(size)
		}
	}
}
