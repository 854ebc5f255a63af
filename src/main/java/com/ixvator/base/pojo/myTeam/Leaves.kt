/*
 * Models a leaves chart response, a data list plus an optional chart, mapped by Gson and parcelled
 * as the list count, each item, then a 0/1 chart flag and the chart when present; the Parcel
 * constructor reads back in that order.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Leaves(

	@field:SerializedName("data")
	val data: List<DataItem> = arrayListOf(),

	@field:SerializedName("chart")
	val chart: Chart? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		ArrayList<DataItem>().apply {
			repeat(parcel.readInt()) { add(DataItem.CREATOR.createFromParcel(parcel)) }
		},
		if (parcel.readInt() == 0) null else parcelableCreator<Chart>().createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(data.size)
		for (item in data) {
			item.writeToParcel(parcel, flags)
		}
		if (chart == null) {
			parcel.writeInt(0)
			// The chart is the last field, so returning after the 0 flag leaves nothing further
			// for the reader to expect.
			return
		}
		parcel.writeInt(1)
		chart.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Leaves> {
		override fun createFromParcel(parcel: Parcel): Leaves {
			return Leaves(parcel)
		}

		override fun newArray(size: Int): Array<Leaves?> {
			return arrayOfNulls(size)
		}
	}
}
