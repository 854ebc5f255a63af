package com.ixvator.pms.pojo.engage

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Model class to hold one to one list items */
@Parcelize
data class OneToOneItems(

	@field:SerializedName("LOCATION")
	val lOCATION: String? = null,

	@field:SerializedName("FROM_HRMS")
	val fROMHRMS: Int? = null,

	@field:SerializedName("START_TIME")
	val STARTTIME: String? = null,

	@field:SerializedName("SCHEDULE_BY_ID")
	val sCHEDULEBYID: Int? = null,

	@field:SerializedName("MEDIUM")
	val mEDIUM: String? = null,

	@field:SerializedName("SCHEDULE_WITH_ID")
	val SCHEDULEWITHID: Int? = null,

	@field:SerializedName("SCHEDULE_BY_EMAIL_ID")
	val sCHEDULEBYEMAILID: String? = null,

	@field:SerializedName("SCHEDULE_WITH_EMAIL_ID")
	val sCHEDULEWITHEMAILID: String? = null,

	@field:SerializedName("SCHEDULE_BY")
	val sCHEDULEBY: String? = null,

	@field:SerializedName("SCHEDULE_WITH")
	val sCHEDULEWITH: String? = null,

	@field:SerializedName("DATE")
	val DATE: String? = null,

	@field:SerializedName("END_TIME")
	val eNDTIME: String? = null,

	@field:SerializedName("MEETING_TITLE")
	val mEETINGTITLE: String? = null,

	@field:SerializedName("MEETING_STATUS")
	val mEETINGSTATUS: Int? = null,

	@field:SerializedName("MEDIUM_ID")
	val MEDIUMID: Int? = null,

	@field:SerializedName("ID")
	val ID: Int? = null,

	@field:SerializedName("DISPLAY_MEETING_STATUS")
	val dISPLAYMEETINGSTATUS: String? = null

) : Parcelable
