package com.ixvator.base.pojo.feed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelize writes every constructor property to the parcel, including the private answer list, so
 * answers survive being passed between screens.
 */
@Parcelize
data class PollList(

	@SerializedName("CREATED_BY")
	var cREATEDBY: @RawValue Any? = null,

	@SerializedName("ORG_ID")
	var oRGID: Int? = null,

	@SerializedName("empanswer")
	private var empanswer: List<EmpAnswerItem> = mutableListOf(),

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

	// A null list is ignored so that the answers never become null
	fun setEmpanswer(empanswer: List<EmpAnswerItem>?) {
		if (empanswer != null) {
			this.empanswer = empanswer
		}
	}

	/**
	 * Returns the stored list itself, not a copy; before any answers are set it is the empty
	 * default list.
	 */
	fun getEmpanswer(): List<EmpAnswerItem> = empanswer
}
