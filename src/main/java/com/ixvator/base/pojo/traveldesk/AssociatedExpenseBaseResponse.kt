/*
 * Holds one page of ListItem results with page and count totals, parsed by Gson and parcelled for
 * Android. The parcel layout is the totalPages flag and value, the list size, each item written by
 * ListItem itself, then the totalCounts flag and value. createFromParcel reads them back in that
 * order.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssociatedExpenseBaseResponse(

	@field:SerializedName("totalPages")
	val totalPages: Int? = null,

	@field:SerializedName("list")
	val list: List<ListItem> = mutableListOf(),

	@field:SerializedName("totalCounts")
	val totalCounts: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// nullable ints are preceded by a presence flag
		if (totalPages == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(totalPages)
		}
		// The size prefix tells createFromParcel how many ListItem records to read. For totalPages
		// 3, two items and a null totalCounts, the parcel holds 1, 3, 2, both items, then 0.
		parcel.writeInt(list.size)
		for (item in list) {
			item.writeToParcel(parcel, flags)
		}
		if (totalCounts == null) {
			parcel.writeInt(0)
			return
		}
		parcel.writeInt(1)
		parcel.writeInt(totalCounts)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AssociatedExpenseBaseResponse> {
		override fun createFromParcel(parcel: Parcel): AssociatedExpenseBaseResponse {
			val totalPages = if (parcel.readInt() == 0) null else parcel.readInt()
			val size = parcel.readInt()
			val list = ArrayList<ListItem>(size)
			for (i in 0 until size) {
				list.add(ListItem.CREATOR.createFromParcel(parcel))
			}
			val totalCounts = if (parcel.readInt() != 0) parcel.readInt() else null
			return AssociatedExpenseBaseResponse(totalPages, list, totalCounts)
		}

		override fun newArray(size: Int): Array<AssociatedExpenseBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
