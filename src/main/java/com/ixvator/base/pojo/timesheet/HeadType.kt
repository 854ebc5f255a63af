/*
 * Holds one time-log record as Gson maps it from JSON, with each property bound to the key in its
 * SerializedName annotation. Every field is an optional string defaulting to null, so a key absent
 * from the JSON leaves its field null. Unlike the other timesheet classes here, it is not
 * Parcelable.
 */
package com.ixvator.base.pojo.timesheet

import com.google.gson.annotations.SerializedName

data class HeadType(
    @SerializedName("START_TIME")
    val sTARTTIME: String? = null,
    @SerializedName("TASK_NAME")
    val tASKNAME: String? = null,
    @SerializedName("REMARKS")
    val rEMARKS: String? = null,
    @SerializedName("PROJECT_NAME")
    val pROJECTNAME: String? = null,
    @SerializedName("JOB_NAME")
    val jOBNAME: String? = null,
    @SerializedName("DATE")
    val dATE: String? = null,
    @SerializedName("END_TIME")
    val eNDTIME: String? = null,
    @SerializedName("file")
    val file: String? = null,
    @SerializedName("CLIENT_ID")
    val cLIENTID: String? = null,
    @SerializedName("timelogtype")
    val timelogtype: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("department")
    val department: String? = null,
    @SerializedName("parent_location")
    val parentLocation: String? = null,
)
