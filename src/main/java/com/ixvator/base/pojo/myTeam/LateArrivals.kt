/*
 * Models a late-arrivals chart response of categories, an optional chart and datasets, mapped by
 * Gson and sent across Android parcels. Lists go out as a count followed by each item, the chart
 * as a 0/1 presence flag followed by its own data, and the Parcel constructor consumes them in the
 * same order.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LateArrivals(

	@field:SerializedName("categories")
	val categories: List<CategoriesItem> = arrayListOf(),

	@field:SerializedName("chart")
	val chart: Chart? = null,

	@field:SerializedName("dataset")
	val dataset: List<DatasetItem> = arrayListOf()
) : Parcelable {
	constructor(parcel: Parcel) : this(
		ArrayList<CategoriesItem>().apply {
			repeat(parcel.readInt()) { add(parcelableCreator<CategoriesItem>().createFromParcel(parcel)) }
		},
		if (parcel.readInt() == 0) null else parcelableCreator<Chart>().createFromParcel(parcel),
		ArrayList<DatasetItem>().apply {
			repeat(parcel.readInt()) { add(DatasetItem.CREATOR.createFromParcel(parcel)) }
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(categories.size)
		for (item in categories) {
			item.writeToParcel(parcel, flags)
		}
		// Writing 0 with no chart body lets the constructor skip the chart and go straight to the
		// dataset count.
		if (chart == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			chart.writeToParcel(parcel, flags)
		}
		parcel.writeInt(dataset.size)
		for (item in dataset) {
			item.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LateArrivals> {
		override fun createFromParcel(parcel: Parcel): LateArrivals {
			return LateArrivals(parcel)
		}

		override fun newArray(size: Int): Array<LateArrivals?> {
			return arrayOfNulls(size)
		}
	}
}
