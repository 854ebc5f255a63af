/*
 * A Parcelable request body that carries only the survey id, serialized under "SID".
 */
package com.ixvator.base.pojo.survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyQuestionRequest(
	@field:SerializedName("SID")
	val sID: Int? = null,
) : Parcelable
