/*
 * Holds a request body with an object id and a list of KrasItem entries, mapped to the snake_case
 * JSON keys by Gson and passable between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must use the same order, with a 0/1 presence flag before each nullable value.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateKRARequest(

	@field:SerializedName("obj_id")
	val objId: Int? = null,

	@field:SerializedName("kras")
	val kras: List<KrasItem?>? = null
) : Parcelable {
	/**
	 * Reads values in exactly the order writeToParcel writes them. Reordering either side makes
	 * later reads land on the wrong ints.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		// presence flag, then size, then a presence flag before each item
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			if (parcel.readInt() == 0) null else KrasItem.CREATOR.createFromParcel(parcel)
		}) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (objId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(objId!!)
		}
		if (kras == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For example, kras = [a, null] writes 1, 2, 1, then a's own fields, then 0.
			parcel.writeInt(kras?.size ?: 0)
			for (i in kras!!) {
				if (i == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					// Each item's fields are written inline with no length prefix, so
					// KrasItem.CREATOR has to read back exactly what it writes here.
					i.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CreateKRARequest> {
		override fun createFromParcel(parcel: Parcel): CreateKRARequest {
			return CreateKRARequest(parcel)
		}

		override fun newArray(size: Int): Array<CreateKRARequest?> {
			return arrayOfNulls(size)
		}
	}
}
