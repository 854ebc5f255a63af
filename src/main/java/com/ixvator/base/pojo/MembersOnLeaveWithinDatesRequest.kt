/*
 * A JSON request body with a "dates" list of LeaveDates, which can also be passed as a Parcelable.
 * Writing stores the list size, then each item through LeaveDates' own writeToParcel. Reading
 * rebuilds that many items with LeaveDates.CREATOR.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MembersOnLeaveWithinDatesRequest(

	@field:SerializedName("dates")
	var dates: MutableList<LeaveDates> = mutableListOf()
) : Parcelable {
	// The list is stored as its size followed by each item's own parcel data
	constructor(parcel: Parcel) : this(
		MutableList(parcel.readInt()) { LeaveDates.CREATOR.createFromParcel(parcel) }) {
	}

	/**
	 * For two dates, this writes 2, then both items back to back.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(dates.size)
		for (item in dates) {
			item.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MembersOnLeaveWithinDatesRequest> {
		override fun createFromParcel(parcel: Parcel): MembersOnLeaveWithinDatesRequest {
			return MembersOnLeaveWithinDatesRequest(parcel)
		}

		override fun newArray(size: Int): Array<MembersOnLeaveWithinDatesRequest?> {
			return arrayOfNulls(size)
		}
	}

}
