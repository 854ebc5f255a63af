/*
 * Stores one education entry of four optional strings keyed to upper-case JSON names. It copies
 * the entry through a Parcel in a fixed field order.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EDUCATIONItem(

	@SerializedName("SCHOOL_NAME")
	val sCHOOLNAME: String? = null,

	@SerializedName("FIELDS_OF_STUDY")
	val fIELDSOFSTUDY: String? = null,

	@SerializedName("YEAR_OF_COMPLETION")
	val yEAROFCOMPLETION: String? = null,

	@SerializedName("DEGREE_DIPLOMA")
	val dEGREEDIPLOMA: String? = null
) : Parcelable {
	/**
	 * The argument order matches writeToParcel: school name, field of study, year, then degree.
	 * readString returns null where null was written, so missing fields survive the round trip.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sCHOOLNAME)
		parcel.writeString(fIELDSOFSTUDY)
		parcel.writeString(yEAROFCOMPLETION)
		parcel.writeString(dEGREEDIPLOMA)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<EDUCATIONItem> {
		override fun createFromParcel(parcel: Parcel): EDUCATIONItem {
			return EDUCATIONItem(parcel)
		}

		override fun newArray(size: Int): Array<EDUCATIONItem?> {
			return arrayOfNulls(size)
		}
	}
}
