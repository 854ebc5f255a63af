/*
 * Gson data class for one timesheet entry, with each JSON key mapped through SerializedName to a
 * nullable property that defaults to null. JOB_NAME is typed Int while every other mapped key is a
 * String. The body adds a mutable logId and a date property that reformats DATE for display.
 */
package com.ixvator.base.pojo.timesheet

import com.google.gson.annotations.SerializedName
import com.ixvator.base.utils.CommonUtils

data class HeaderValue(

    @field:SerializedName("ALL_DETAILS")
    val ALL_DETAILS: String? = null,

    @field:SerializedName("START_TIME")
    val START_TIME: String? = null,

    @field:SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: String? = null,

    @field:SerializedName("TASK_NAME")
    val tASKNAME: String? = null,

    @field:SerializedName("logstatus")
    val logstatus: String? = null,

    @field:SerializedName("REMARKS")
    val rEMARKS: String? = null,

    @field:SerializedName("PROJECT_NAME")
    val pROJECTNAME: String? = null,

    @field:SerializedName("JOB_NAME")
    val jOBNAME: Int? = null,

    @field:SerializedName("SUBMITTED_TIME")
    val sUBMITTEDTIME: String? = null,

    @field:SerializedName("DATE")
    val dATE: String? = null,

    @field:SerializedName("END_TIME")
    val eNDTIME: String? = null,

    @field:SerializedName("file")
    val file: String? = null,

    @field:SerializedName("TIME_SPEND")
    val tIMESPEND: String? = null,

    @field:SerializedName("CLIENT_ID")
    val cLIENTID: String? = null,

    @field:SerializedName("timelogtype")
    val timelogtype: String? = null,

    @field:SerializedName("currency")
    val currency: String? = null,

    @field:SerializedName("IS_MAPPED")
    val iSMAPPED: String? = null,

    @field:SerializedName("department")
    val department: String? = null,

    @field:SerializedName("parent_location")
    val parentLocation: String? = null,

    @field:SerializedName("APPROVER_REMARKS")
    val aPPROVERREMARKS: String? = null
) {
    // It is declared in the body, not the constructor, so the data-class equals, hashCode, copy
    // and toString ignore it.
    var logId: String? = ""

    // It is recomputed on each read by converting the raw "yyyy-MM-dd" DATE string into "dd MMM
    // yyyy" through CommonUtils.
    val date: String?
        get() = CommonUtils.convertDateString(dATE, "yyyy-MM-dd", "dd MMM yyyy")
}
