/*
 * Carries the candidate detail response and parcels it by delegating each element to its own
 * type's writeToParcel and CREATOR. Each list is written as its size followed by that many
 * elements. The optional raw-data object is written as a 0/1 flag, followed by its content only
 * when present. createFromParcel reads everything back in the same order.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The list fields default to empty ArrayLists, so when a key is missing, writeToParcel can take
 * their sizes without null checks.
 */
data class CandidateDetailBaseResponse(

	@SerializedName("candidateTimeline")
	val candidateTimeline: MutableList<CandidateTimelineItem> = ArrayList(),

	@SerializedName("candidateRawData")
	val candidateRawData: CandidateRawDataItem? = null,

	@SerializedName("interviewDetails")
	val interviewDetails: List<InterviewDetailsItem> = ArrayList(),

	@SerializedName("hiringTeam")
	val hiringTeam: List<HiringTeamItem> = ArrayList()
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(candidateTimeline.size)
		// Elements are written inline with no per-element flag, so each nested reader must consume
		// exactly what its writer wrote.
		for (x in candidateTimeline) x.writeToParcel(parcel, flags)
		if (candidateRawData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			candidateRawData.writeToParcel(parcel, flags)
		}
		parcel.writeInt(interviewDetails.size)
		for (x in interviewDetails) x.writeToParcel(parcel, flags)
		parcel.writeInt(hiringTeam.size)
		for (x in hiringTeam) x.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CandidateDetailBaseResponse> {
		override fun createFromParcel(parcel: Parcel): CandidateDetailBaseResponse {
			return CandidateDetailBaseResponse(
					parcel.readInt().let { size ->
						ArrayList<CandidateTimelineItem>(size).apply {
							// For example, a stored size of 2 makes this loop call
							// CandidateTimelineItem.createFromParcel twice, each call advancing
							// the shared parcel position.
							for (x in 0 until size) add(CandidateTimelineItem.createFromParcel(parcel))
						}
					},
					if (parcel.readInt() == 0) null else CandidateRawDataItem.createFromParcel(parcel),
					parcel.readInt().let { size ->
						ArrayList<InterviewDetailsItem>(size).apply {
							for (x in 0 until size) add(InterviewDetailsItem.createFromParcel(parcel))
						}
					},
					parcel.readInt().let { size ->
						ArrayList<HiringTeamItem>(size).apply {
							for (x in 0 until size) add(HiringTeamItem.createFromParcel(parcel))
						}
					},
			)
		}

		override fun newArray(size: Int): Array<CandidateDetailBaseResponse?> {
			return arrayOfNulls(size)
		}
	}

}
