/*
 * Request body for a leave application, written by Gson: from dates, to dates and half-day flags
 * go as string lists, reason, leave type and documents as single values, and source defaults to
 * android.
 */
package com.ixvator.base.pojo.apply

import com.google.gson.annotations.SerializedName

data class ApplyLeavePojo(
    @field:SerializedName("from_date")
    var fromDate: List<String>? = ArrayList(),

    @field:SerializedName("to_date")
    var toDate: List<String>? = ArrayList(),

    @field:SerializedName("is_half_day")
    var is_half_day: List<String>? = ArrayList(),

    @field:SerializedName("reasons")
    var rEASON: String? = null,

    @field:SerializedName("leave_type")
    var lEAVE_TYPE: Int? = null,

    @field:SerializedName("documents_required")
    var dOCUMENTS_REQUIRED: String? = null,

    @field:SerializedName("SOURCE")
    val source: String = "android"
)
