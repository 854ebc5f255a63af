package com.ixvator.timesheet.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimesheetTaskDetailBaseResponse(

    @field:SerializedName("ALL_DETAILS")
    val aLLDETAILS: String? = null,

    @field:SerializedName("PENDING_FOR_APPROVAL_HOURS")
    val pENDINGFORAPPROVALHOURS: Double? = null,

    @field:SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @field:SerializedName("TOTAL_APPROVED_HOURS")
    val tOTALAPPROVEDHOURS: Double? = null,

    @field:SerializedName("EST_TIME")
    val eSTTIME: String? = null,

    @field:SerializedName("REMARKS")
    var rEMARKS: String? = null,

    @field:SerializedName("PRIORITY")
    var pRIORITY: Int? = null,

    @field:SerializedName("UPDATED_ON")
    val uPDATEDON: String? = null,

    @field:SerializedName("PROJECT_NAME")
    val pROJECTNAME: Int? = null,

    @field:SerializedName("JOB_NAME")
    val jOBNAME: String? = null,

    @field:SerializedName("REPORTER")
    val rEPORTER: REPORTER? = null,

    @field:SerializedName("CLIENT_ID")
    val cLIENTID: Int? = null,

    @field:SerializedName("ASSIGNEE")
    val aSSIGNEE: Int? = null,

    @field:SerializedName("TASK_TYPE")
    var tASKTYPE: Int? = null,

    @field:SerializedName("ATTACHMENTS")
    val aTTACHMENTS: List<AttachmentItem>? = null,

    @field:SerializedName("ID")
    val iD: Int? = null,

    @field:SerializedName("NOT_SUBMITTED_HOURS")
    val nOTSUBMITTEDHOURS: Double? = null,

    @field:SerializedName("CREATED_BY")
    val cREATEDBY: Int? = null,

    @field:SerializedName("DUE_DATE")
    val dUEDATE: String? = null,

    @field:SerializedName("TASK_NAME")
    var tASKNAME: String? = null,

    @field:SerializedName("TIME_LOGS")
    val tIMELOGS: List<TIMELOGSItem> = ArrayList(),

    @field:SerializedName("TOTAL_TIME")
    val tOTALTIME: Int? = null,

    @field:SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @field:SerializedName("STATUS_ID")
    var sTATUSID: Int? = null,

    @field:SerializedName("TASK_CODE")
    val tASKCODE: String? = null,

    @field:SerializedName("HISTORY")
    val hISTORY: List<HISTORYItem> = ArrayList()
) : Parcelable
