/*
 * Wraps a Gson-mapped result list whose entries may be null and carries it through a Parcel. The
 * parcel holds an outer presence flag and count, then a per-entry flag before each ResultItem's
 * own fields.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MoodsBaseResponse(

	@SerializedName("result")
	val result: List<ResultItem?>? = ArrayList()

): Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		if (result == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(result.size)
			for (v in result) {
				// Per-entry flags keep null slots, so a list of an item followed by null reads
				// back with the same length and a null in the same place.
				if (v == null) {
					writeInt(0)
				} else {
					writeInt(1)
					v.writeToParcel(this, flags)
				}
			}
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<MoodsBaseResponse> = object : Parcelable.Creator<MoodsBaseResponse> {
			override fun createFromParcel(parcel: Parcel): MoodsBaseResponse {
				return MoodsBaseResponse(
						if (parcel.readInt() == 0) null else {
							val count = parcel.readInt()
							ArrayList<ResultItem?>(count).apply {
								repeat(count) {
									this.add(if (parcel.readInt() == 0) null else ResultItem.CREATOR.createFromParcel(parcel))
								}
							}
						}
				)
			}

			override fun newArray(size: Int): Array<MoodsBaseResponse?> = arrayOfNulls(size)
		}
	}
}
