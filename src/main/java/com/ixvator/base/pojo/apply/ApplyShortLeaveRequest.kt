/*
 * Holds a short leave application mapped by Gson to the listed JSON keys, where leaveTime stays
 * mutable after construction.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Since selected lives in the class body, equals ignores it and an unparcelled copy starts at
 * false.
 */
@Parcelize
data class ApplyShortLeaveRequest(
    @field:SerializedName("leave_date")
    val leaveDate: String? = null,
    @field:SerializedName("leave_type")
    val leaveType: Int? = null,
    @field:SerializedName("leave_time")
    var leaveTime: Int? = null,
    @field:SerializedName("reason")
    val reason: String? = null,
    @field:SerializedName("SOURCE")
    val source: String = "android"
) : Parcelable {
    // UI selection state only; not written to the parcel
    @IgnoredOnParcel
    var selected: Boolean? = false
}
