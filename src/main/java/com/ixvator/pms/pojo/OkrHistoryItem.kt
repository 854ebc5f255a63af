package com.ixvator.pms.pojo

import com.google.gson.annotations.SerializedName

/**
 * One check-in of a key result as the check-in history lists it: the value checked in, who did it
 * and when, the proof files, and (once decided) who approved or rejected it.
 */
data class OkrHistoryItem(
    @SerializedName("kr_update_id") val krUpdateId: Int? = null,
    @SerializedName("obj_id") val objId: Int? = null,
    @SerializedName("obj_cycle") val objCycle: String? = null,
    @SerializedName("obj_cycle_quarter") val objCycleQuarter: Int? = null,
    @SerializedName("start_target") val startTarget: String? = null,
    @SerializedName("datetime") val datetime: String? = null,
    @SerializedName("EMPLOYEE_NAME") val EMPLOYEENAME: String? = null,
    @SerializedName("REMARKS") val REMARKS: String? = null,
    @SerializedName("attachment_urls") val attachmentUrls: List<String> = emptyList(),
    @SerializedName("can_approve") val canApprove: Int? = null,
    @SerializedName("approved_by") val approvedBy: Int? = null,
    @SerializedName("APPROVER_NAME") val APPROVERNAME: String? = null,
    @SerializedName("approved_on") val approvedOn: String? = null
)
