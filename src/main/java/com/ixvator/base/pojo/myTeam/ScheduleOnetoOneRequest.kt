/*
 * Describes a meeting-scheduling request that Gson turns into JSON, with each property sent under
 * the upper-case key given in its @SerializedName annotation.
 */
package com.ixvator.base.pojo.myTeam

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers set only the fields a request needs,
 * and copy() can change single values.
 */
data class ScheduleOnetoOneRequest(
    @SerializedName("DATE")
    val date: String? = null,
    @SerializedName("DESCRIPTION")
    val description: String? = null,
    @SerializedName("DURATION")
    val duration: String? = null,
    @SerializedName("LOCATION")
    val location: String? = null,
    @SerializedName("MEDIUM")
    val medium: Int? = null,
    @SerializedName("MEETING_TITLE")
    val meetingTitle: String? = null,
    @SerializedName("SCHEDULE_WITH")
    val scheduleWith: Int? = null,
    @SerializedName("START_TIME")
    val startTime: String? = null,
    @SerializedName("PHONE_NO")
    val phone : String? = null,
    @SerializedName("MEETING_ID")
    val meetingId : Int? = null,
    @SerializedName("MEET_LINK")
    val meetLink: String? = null
)
