/*
 * Holds one poll from a feed, filled by Gson from the JSON keys in each @SerializedName and passed
 * between Android components as a Parcelable. Fields typed @RawValue Any? accept any JSON shape
 * and are parcelled as raw values. The upper- and lower-case alias properties read and write the
 * constructor fields, so a change through one is seen by all. Each JvmName gives an accessor its
 * own JVM name, because a getter such as getTITLE would otherwise clash between tITLE and TITLE.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelize writes only the constructor properties; the aliases have no backing field, so they add
 * nothing to the parcel.
 */
@Parcelize
data class PollList(

	@SerializedName("CREATED_BY")
	var cREATEDBY: @RawValue Any? = null,

	@SerializedName("ORG_ID")
	var oRGID: Int? = null,

	@SerializedName("empanswer")
	@get:JvmName("empanswer_") @set:JvmName("empanswer_") var empanswer: MutableList<EmpAnswerItem> = mutableListOf(),

	@SerializedName("FEED_ID")
	var fEEDID: Int? = null,

	@SerializedName("QUESTION_TYPE")
	var qUESTIONTYPE: Int? = null,

	@SerializedName("POLL_END_DATE")
	var pOLLENDDATE: String? = null,

	@SerializedName("QUES_REQUIRED")
	var qUESREQUIRED: Int? = null,

	@SerializedName("QUESTION")
	var qUESTION: @RawValue Any? = null,

	@SerializedName("POLL_ID")
	var pOLLID: Int? = null,

	@SerializedName("DELETE_STATUS")
	var dELETESTATUS: Int? = null,

	@SerializedName("feed_options")
	var feedOptions: List<FeedOptionsItem>? = null,

	@SerializedName("STATUS")
	var sTATUS: Int? = null,

	@SerializedName("CREATED_ON")
	var cREATEDON: @RawValue Any? = null,

	@SerializedName("TITLE")
	var tITLE: String? = null
) : Parcelable {

	// The upper-case names the feed rows read and the lower-case names the comment screen reads.
	@get:JvmName("getTITLE_") @set:JvmName("setTITLE_") var TITLE: String?
		get() = tITLE
		set(value) { tITLE = value }
	@get:JvmName("gettitle_") @set:JvmName("settitle_") var title: String?
		get() = tITLE
		set(value) { tITLE = value }
	@get:JvmName("getPOLLENDDATE_") @set:JvmName("setPOLLENDDATE_") var POLLENDDATE: String?
		get() = pOLLENDDATE
		set(value) { pOLLENDDATE = value }
	@get:JvmName("getpollenddate_") @set:JvmName("setpollenddate_") var pollenddate: String?
		get() = pOLLENDDATE
		set(value) { pOLLENDDATE = value }
	@get:JvmName("getQUESTIONTYPE_") @set:JvmName("setQUESTIONTYPE_") var QUESTIONTYPE: Int?
		get() = qUESTIONTYPE
		set(value) { qUESTIONTYPE = value }
	@get:JvmName("getquestiontype_") @set:JvmName("setquestiontype_") var questiontype: Int?
		get() = qUESTIONTYPE
		set(value) { qUESTIONTYPE = value }

	/**
	 * The poll id has only this upper-case alias.
	 */
	@get:JvmName("getPOLLID_") @set:JvmName("setPOLLID_") var POLLID: Int?
		get() = pOLLID
		set(value) { pOLLID = value }

	// A null list is ignored so that the answers never become null
	fun setEmpanswer(empanswer: List<EmpAnswerItem>?) {
		// The field's default of an empty list keeps it non-null from construction onward.
		if (empanswer != null) {
			// The list is copied, so later changes to the caller's list do not reach this poll.
			this.empanswer = empanswer.toMutableList()
		}
	}

	/**
	 * Returns the stored list itself, so changes made to it through the property show here.
	 */
	fun getEmpanswer(): List<EmpAnswerItem> = empanswer
}
