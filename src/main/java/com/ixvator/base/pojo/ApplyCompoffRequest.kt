/*
 * Holds a compoff application as a Gson-mapped, Parcelable request body.
 */
package com.ixvator.base.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * compoffType is a String here, unlike ApplyCompoffLeaveRequest, so COMPOFF_TYPE is serialized as
 * a JSON string.
 */
@Parcelize
data class ApplyCompoffRequest(
    @SerializedName("apply_date")
    val applyDate: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("COMPOFF_TYPE")
    val compoffType: String? = null,
    @SerializedName("SOURCE")
    val source: String = "android"
) : Parcelable
