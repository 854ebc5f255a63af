/*
 * Stores one work experience entry of five optional strings, with the dates kept as text. It has
 * Gson key names and Parcel support.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EXPEREINCEItem(

	@SerializedName("FROM_DATE")
	val fROMDATE: String? = null,

	@SerializedName("JOB_DESCRIPTION")
	val jOBDESCRIPTION: String? = null,

	@SerializedName("PREV_COMPANY_NAME")
	val pREVCOMPANYNAME: String? = null,

	@SerializedName("TO_DATE")
	val tODATE: String? = null,

	@SerializedName("JOB_TITLE")
	val jOBTITLE: String? = null
) : Parcelable {
	/**
	 * These five reads must stay in the same order as the writes below, because a Parcel stores no
	 * field names. If two were swapped, TO_DATE would land in fROMDATE.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()) {
	}

	/**
	 * CandidateRawDataItem calls this for each experience entry after it writes the list size.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fROMDATE)
		parcel.writeString(jOBDESCRIPTION)
		parcel.writeString(pREVCOMPANYNAME)
		parcel.writeString(tODATE)
		parcel.writeString(jOBTITLE)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<EXPEREINCEItem> {
		override fun createFromParcel(parcel: Parcel): EXPEREINCEItem {
			return EXPEREINCEItem(parcel)
		}

		override fun newArray(size: Int): Array<EXPEREINCEItem?> {
			return arrayOfNulls(size)
		}
	}
}
