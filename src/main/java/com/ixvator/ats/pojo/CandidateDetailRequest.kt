/*
 * Holds an optional job id and an optional candidate id, mapped to JSON keys by Gson and passed
 * between Android components as a Parcelable. Each id is written as a presence flag followed by
 * its value, so the Parcel constructor must read them back in the same order.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CandidateDetailRequest(

	@SerializedName("jobId")
	val jobId: Int? = null,

	@SerializedName("candidateId")
	val candidateId: Int? = null
) : Parcelable {
	/**
	 * Reads each id as a flag and then a value. A flag of 0 gives null and reads no value, so a
	 * null jobId uses one int and a set jobId uses two.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (jobId == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(jobId);  }

		if (candidateId == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(candidateId);  }

	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CandidateDetailRequest> {
		override fun createFromParcel(parcel: Parcel): CandidateDetailRequest {
			return CandidateDetailRequest(parcel)
		}

		override fun newArray(size: Int): Array<CandidateDetailRequest?> {
			return arrayOfNulls(size)
		}
	}
}
