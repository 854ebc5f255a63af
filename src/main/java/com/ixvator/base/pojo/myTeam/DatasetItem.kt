/*
 * Carries one named series of DataItem entries read from JSON by Gson and parcels them in a fixed
 * order that createFromParcel reads back: series name, element count, then each element.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DatasetItem(

	@field:SerializedName("seriesname")
	val seriesname: String? = null,

	@field:SerializedName("data")
	val data: MutableList<DataItem> = mutableListOf()
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(seriesname)
		// The size goes first so the reader knows how many DataItem records follow; an empty list
		// writes only a 0.
		dest.writeInt(data.size)
		data.forEach { it.writeToParcel(dest, flags) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DatasetItem> {
		override fun createFromParcel(parcel: Parcel): DatasetItem {
			val seriesname = parcel.readString()
			val dataArrayList = ArrayList<DataItem>()
			for (i in 0 until parcel.readInt()) {
				dataArrayList.add(DataItem.createFromParcel(parcel))
			}
			return DatasetItem(seriesname, dataArrayList)
		}

		override fun newArray(size: Int): Array<DatasetItem?> {
			return arrayOfNulls(size)
		}
	}
}
