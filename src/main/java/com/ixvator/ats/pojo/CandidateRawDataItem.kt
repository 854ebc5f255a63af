/*
 * Groups a candidate's education and experience lists, which Gson fills and a Parcel carries. The
 * writer and the Parcel constructor must agree on the layout: the education block comes first,
 * then the experience block. Each item's fields are handled by EDUCATIONItem and EXPEREINCEItem,
 * so a change to the order on either side misreads every later value.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CandidateRawDataItem(

	@SerializedName("education")
	val education: List<EDUCATIONItem>? = null,

	@SerializedName("experience")
	val experience: List<EXPEREINCEItem>? = null
) :Parcelable {
	// Each list is stored as a presence flag, then its size, then its items
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else List(parcel.readInt()) { EDUCATIONItem.CREATOR.createFromParcel(parcel) },
			if (parcel.readInt() == 0) null else List(parcel.readInt()) { EXPEREINCEItem.CREATOR.createFromParcel(parcel) }) {
	}

	/**
	 * An empty list writes flag 1 and size 0, so it reads back as an empty list, not null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (education == null) { parcel.writeInt(0) } else {
			parcel.writeInt(1); parcel.writeInt(education.size);
			for (i in education.indices)
				{education[i].writeToParcel(parcel, flags)
				}
		}

		// This block is written after the education block because the constructor reads all of
		// education before it starts on experience.
		if (experience == null) { parcel.writeInt(0) } else {
			parcel.writeInt(1); parcel.writeInt(experience.size);
			for (i in experience.indices)
			{experience[i].writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CandidateRawDataItem> {
		override fun createFromParcel(parcel: Parcel): CandidateRawDataItem {
			return CandidateRawDataItem(parcel)
		}

		override fun newArray(size: Int): Array<CandidateRawDataItem?> {
			return arrayOfNulls(size)
		}
	}
}
