/*
 * Parcelable poll definition with Gson keys in snake_case; its fields are vars, so an instance can
 * be filled in after construction.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * requiredQues starts at 1 and optionlist at an empty list rather than null; the other fields
 * start as null.
 */
@Parcelize
data class CreatePollRequest(
		@field:SerializedName("end_date")
		var endDate: String? = null,
		@field:SerializedName("required_ques")
		var requiredQues: Int? = 1,
		@field:SerializedName("question_name")
		var questionName: String? = null,
		@field:SerializedName("optionlist")
		var optionlist: List<String> = arrayListOf(),
		@field:SerializedName("quest_type")
		var questType: Int? = null
) : Parcelable
