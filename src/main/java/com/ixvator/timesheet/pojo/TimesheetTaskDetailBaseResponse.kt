/*
 * Holds one task's detail record as Gson reads it from JSON, with each property bound to an
 * upper-case snake-case key through @SerializedName. The same object can be passed between Android
 * components because it is Parcelable. Every nullable field defaults to null, so a key missing
 * from the payload leaves that field null. TIME_LOGS and HISTORY default to empty lists instead.
 * REMARKS, PRIORITY, TASK_TYPE, TASK_NAME and STATUS_ID are var, so the caller can change them
 * after parsing.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR from the primary constructor's properties.
 * Any type added there must be one Parcelize can write, such as REPORTER, AttachmentItem,
 * TIMELOGSItem and HISTORYItem are used here.
 */
@Parcelize
data class TimesheetTaskDetailBaseResponse(

    @field:SerializedName("ALL_DETAILS")
    val ALLDETAILS: String? = null,

    @field:SerializedName("PENDING_FOR_APPROVAL_HOURS")
    val PENDINGFORAPPROVALHOURS: Double? = null,

    @field:SerializedName("ORG_ID")
    val ORGID: Int? = null,

    @field:SerializedName("TOTAL_APPROVED_HOURS")
    val TOTALAPPROVEDHOURS: Double? = null,

    @field:SerializedName("EST_TIME")
    val ESTTIME: String? = null,

    @field:SerializedName("REMARKS")
    var REMARKS: String? = null,

    @field:SerializedName("PRIORITY")
    var PRIORITY: Int? = null,

    @field:SerializedName("UPDATED_ON")
    val UPDATEDON: String? = null,

    @field:SerializedName("PROJECT_NAME")
    val PROJECTNAME: Int? = null,

    @field:SerializedName("JOB_NAME")
    val JOBNAME: String? = null,

    @field:SerializedName("REPORTER")
    val REPORTER: REPORTER? = null,

    @field:SerializedName("CLIENT_ID")
    val CLIENTID: Int? = null,

    @field:SerializedName("ASSIGNEE")
    val ASSIGNEE: Int? = null,

    @field:SerializedName("TASK_TYPE")
    var TASKTYPE: Int? = null,

    @field:SerializedName("ATTACHMENTS")
    val ATTACHMENTS: List<AttachmentItem>? = null,

    @field:SerializedName("ID")
    val ID: Int? = null,

    @field:SerializedName("NOT_SUBMITTED_HOURS")
    val NOTSUBMITTEDHOURS: Double? = null,

    @field:SerializedName("CREATED_BY")
    val CREATEDBY: Int? = null,

    @field:SerializedName("DUE_DATE")
    val DUEDATE: String? = null,

    @field:SerializedName("TASK_NAME")
    var TASKNAME: String? = null,

    @field:SerializedName("TIME_LOGS")
    val TIMELOGS: List<TIMELOGSItem> = ArrayList(),

    @field:SerializedName("TOTAL_TIME")
    val TOTALTIME: Int? = null,

    @field:SerializedName("CREATED_ON")
    val CREATEDON: String? = null,

    @field:SerializedName("STATUS_ID")
    var STATUSID: Int? = null,

    @field:SerializedName("TASK_CODE")
    val TASKCODE: String? = null,

    @field:SerializedName("HISTORY")
    val HISTORY: List<HISTORYItem> = ArrayList()
) : Parcelable
