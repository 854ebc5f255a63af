/*
 * Pairs a meeting ID with a meeting status, serialized by Gson under the MEETING_ID and
 * MEETING_STATUS keys.
 */
package com.ixvator.pms.pojo.engage

import com.google.gson.annotations.SerializedName

data class UpdateMeetingRequest(@SerializedName("MEETING_ID")
                                val mEETINGID: Int? = null,
                                @SerializedName("MEETING_STATUS")
                                val mEETINGSTATUS: Int? = null)
