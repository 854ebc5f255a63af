/*
 * Bundles a list of DataItem entries with an optional Chart, both taken from JSON. They are
 * parcelled as list size, the entries, a chart presence flag, and then the chart itself if it is
 * present.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class EarlyLeavings(

	@SerializedName("data")
	val data: List<DataItem> = ArrayList(),

	@SerializedName("chart")
	val chart: Chart? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Write the list to the Parcel
		dest.writeInt(data.size)
		data.forEach{ it.writeToParcel(dest, flags)}
		// Write the nullable Chart object to the Parcel
		dest.writeInt(if (chart != null) 1 else 0)
		if (chart != null) {
			chart.writeToParcel(dest, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}


	companion object CREATOR : Parcelable.Creator<EarlyLeavings> {
		/**
		 * Reading follows the writer's order, so three items with no chart read back as 3, three
		 * DataItem records, then 0.
		 */
		override fun createFromParcel(parcel: Parcel): EarlyLeavings {
			val dataArrayList = ArrayList<DataItem>()
			for (i in 0 until parcel.readInt()) {
				dataArrayList.add(DataItem.createFromParcel(parcel))
			}
			// parcelableCreator obtains Chart's Parcelable.Creator from its type instead of
			// calling Chart's CREATOR directly.
			val chart = if(parcel.readInt() !=0) parcelableCreator<Chart>().createFromParcel(parcel) else null
			return EarlyLeavings(data = dataArrayList, chart = chart)
		}

		override fun newArray(size: Int): Array<EarlyLeavings?> {
			return arrayOfNulls(size)
		}
	}
}
