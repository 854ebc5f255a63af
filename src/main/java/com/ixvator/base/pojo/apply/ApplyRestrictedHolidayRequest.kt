/*
 * Holds a restricted holiday application, mapped by Gson to the listed JSON keys and parcelled
 * between Android components.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Kotlin callers that omit SOURCE get android.
 */
@Parcelize
data class ApplyRestrictedHolidayRequest(
    @field:SerializedName("HOLIDAY_ID")
    val hOLIDAYID: Int? = null,
    @field:SerializedName("apply_date")
    val applyDate: String? = null,
    @field:SerializedName("reason")
    val reason: String? = null,
    @field:SerializedName("SOURCE")
    val source: String = "android"
) : Parcelable
