/*
 * Wraps a JSON response as two Gson-mapped lists, data items and timeline info, each left null
 * when its key is missing.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

data class WorkAniversaryBaseResponse(
    @SerializedName("data")
    val data: List<WorkAniversaryDataItem>? = null,
    @SerializedName("timelineInfo")
    val timelineInfo: List<TimelineInfo>? = null
)
