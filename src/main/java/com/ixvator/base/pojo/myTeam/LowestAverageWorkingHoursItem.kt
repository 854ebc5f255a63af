/*
 * Holds one employee's attendance figures parsed from JSON by Gson, with each property bound to
 * the key in its SerializedName, and can be passed between Android components as a Parcelable.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling code from the constructor properties, and every property is
 * nullable with a default of null, so a key missing from the JSON leaves its property null.
 */
@Parcelize
data class LowestAverageWorkingHoursItem(

    @SerializedName("ontime") val ontime: Int? = null,
    @SerializedName("unplaned_leave") val unplanedLeave: Int? = null,
    @SerializedName("employees_working_hours") val employeesWorkingHours: String? = null,
    @SerializedName("count") val count: String? = null,
    @SerializedName("totalWorkingDays") val totalWorkingDays: Int? = null,
    @SerializedName("earlyLeavings") val earlyLeavings: Int? = null,
    @SerializedName("totalLeaveTaken") val totalLeaveTaken: Double? = null,
    @SerializedName("employee_id") val employeeId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("onLate") val onLate: Int? = null,
    @SerializedName("persent") val persent: Double? = null,
    @SerializedName("designation") val designation: String? = null,
    @SerializedName("profileSrc") val profileSrc: String? = null,

    ) : Parcelable
