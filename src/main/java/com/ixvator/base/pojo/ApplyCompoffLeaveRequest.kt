/*
 * Holds a compoff leave application as a Gson-mapped, Parcelable request body whose JSON keys mix
 * snake_case and upper-case names.
 */
package com.ixvator.base.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field except source is nullable and defaults to null, while source is sent as "android"
 * unless overridden.
 */
@Parcelize
data class ApplyCompoffLeaveRequest(
    @SerializedName("apply_date")
    val applyDate: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("COMPOFF_TYPE")
    val compoffType: Int? = null,
    @SerializedName("is_half_day")
    val isHalfDay : Int? = null,
    @SerializedName("leave_date")
    val leaveDate: String? = null,
    @SerializedName("reasons")
    val reasons: String? = null,
    @SerializedName("SOURCE")
    val source: String = "android"
) : Parcelable
