/*
 * Maps attendance counts from JSON into one nullable Double per category, keyed by the JSON names,
 * and leaves a field null when its key is absent.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class AttendanceData {
    @SerializedName("present")
    var present: Double? = null

    @SerializedName("absent")
    var absent: Double? = null

    @SerializedName("leaves")
    var leaves: Double? = null

    @SerializedName("weekend")
    var weekend: Double? = null

    @SerializedName("holiday")
    var holiday: Double? = null

    @SerializedName("miss_punch")
    var missPunch: Double? = null
}
