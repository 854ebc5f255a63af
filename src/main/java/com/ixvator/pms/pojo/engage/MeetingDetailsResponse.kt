/*
 * Holds a meeting's remark list and its details, filled by Gson from the JSON keys "meetingRemark"
 * and "meetingDetails", and lets them travel through an Android Parcel. writeToParcel and CREATOR
 * must use the same order: for each field, a presence int (0 for null, 1 for present), then the
 * list's count followed by each remark in its own parcel form, then the details written and read
 * by MeetingDetails itself.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MeetingDetailsResponse(
	@SerializedName("meetingRemark")
	val meetingRemark: List<MeetingRemarkItem>? = null,

	@SerializedName("meetingDetails")
	val meetingDetails: MeetingDetails? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (meetingRemark == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(meetingRemark.size)
			meetingRemark.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		if (meetingDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			meetingDetails.writeToParcel(dest, flags)
		}
	}

	/**
	 * A companion object named CREATOR is what Android looks for when it rebuilds a Parcelable.
	 */
	companion object CREATOR : Parcelable.Creator<MeetingDetailsResponse> {
		override fun createFromParcel(parcel: Parcel): MeetingDetailsResponse {
			return MeetingDetailsResponse(
				if (parcel.readInt() == 0) null else {
					// Items are written back to back after their count, without per-item markers
					val size = parcel.readInt()
					val list = ArrayList<MeetingRemarkItem>(size)
					repeat(size) {
						list.add(MeetingRemarkItem.CREATOR.createFromParcel(parcel))
					}
					list
				},
				if (parcel.readInt() == 0) null else MeetingDetails.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<MeetingDetailsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
