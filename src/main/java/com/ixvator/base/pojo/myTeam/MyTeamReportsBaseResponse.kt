/*
 * Wraps the list of report items received under the JSON key reportlist and makes it Parcelable.
 * The list is written as its size followed by each item's own parcel data. The Parcel constructor
 * reads the size first, then rebuilds that many items through the item type's creator.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MyTeamReportsBaseResponse(

	@SerializedName("reportlist")
	val reportlist: List<ReportlistItem> = ArrayList()
) : Parcelable {
	// Items are stored as a count followed by each item's own parcel data
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { size ->
			val list = ArrayList<ReportlistItem>(size)
			repeat(size) {
				list.add(parcelableCreator<ReportlistItem>().createFromParcel(parcel))
			}
			list
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// An empty list writes only 0 and reads back as an empty list.
		parcel.writeInt(reportlist.size)
		reportlist.forEach {
			it.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MyTeamReportsBaseResponse> {
		override fun createFromParcel(parcel: Parcel): MyTeamReportsBaseResponse {
			return MyTeamReportsBaseResponse(parcel)
		}

		override fun newArray(size: Int): Array<MyTeamReportsBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
