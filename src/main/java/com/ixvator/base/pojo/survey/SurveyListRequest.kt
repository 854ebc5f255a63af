/*
 * Request body whose two optional ids Gson serializes as only_active and emp_id, with Parcelize
 * generating the parcel code.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyListRequest(
	@SerializedName("only_active")
	val onlyActive: Int? = null,
	@SerializedName("emp_id")
	val empId: Int? = null
) : Parcelable
