/*
 * Maps a JSON object holding a "data" array and a "timelineInfo" array through Gson, and lets it
 * travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: the data list first, then timelineInfo. Each list is written as a
 * presence flag and a size, then a flag and a payload for every item. Each item payload is written
 * and read by that item type's own writeToParcel and CREATOR.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarraigeAniversaryBaseResponse(

	@field:SerializedName("data")
	val data: List<MarraigeAniversaryDataItem?>? = null,

	@field:SerializedName("timelineInfo")
	val timelineInfo: List<TimelineInfo?>? = null
) : Parcelable {

	// Lists and their items are each preceded by a presence flag (0 = null, 1 = present)
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A null list writes only 0, while an empty list writes 1 and then size 0, so the two stay
		// distinct after being read back.
		if (data == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(data.size)
			for (item in data) {
				if (item == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					item.writeToParcel(dest, flags)
				}
			}
		}
		if (timelineInfo == null) {
			dest.writeInt(0)
			// Returning early is correct only because timelineInfo is the last field written;
			// anything written later must come before this return.
			return
		}
		dest.writeInt(1)
		dest.writeInt(timelineInfo.size)
		for (info in timelineInfo) {
			if (info == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				info.writeToParcel(dest, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MarraigeAniversaryBaseResponse> {
		override fun createFromParcel(parcel: Parcel): MarraigeAniversaryBaseResponse {
			val data: ArrayList<MarraigeAniversaryDataItem?>?
			if (parcel.readInt() == 0) {
				data = null
			} else {
				val size = parcel.readInt()
				data = ArrayList(size)
				for (i in 0 until size) {
					// For the list [A, null], the stream holds 1, 2, 1, A's fields, 0. The item
					// flag is read before the item, which keeps reading aligned with what
					// writeToParcel wrote.
					data.add(if (parcel.readInt() == 0) null else MarraigeAniversaryDataItem.CREATOR.createFromParcel(parcel))
				}
			}
			var timelineInfo: ArrayList<TimelineInfo?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				timelineInfo = ArrayList(size)
				for (i in 0 until size) {
					timelineInfo.add(if (parcel.readInt() == 0) null else TimelineInfo.CREATOR.createFromParcel(parcel))
				}
			}
			return MarraigeAniversaryBaseResponse(data, timelineInfo)
		}

		override fun newArray(size: Int): Array<MarraigeAniversaryBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
