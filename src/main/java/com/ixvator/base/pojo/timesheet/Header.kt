/*
 * Holds one timesheet header record that Gson maps to and from JSON: each property is bound to its
 * JSON key through @SerializedName, and every value stays a raw nullable String with no parsing.
 */
package com.ixvator.base.pojo.timesheet

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so the class also has a no-argument constructor and any absent
 * key reads as null. The Kotlin property names can change freely, but the mixed-case key strings
 * must match the JSON exactly.
 */
data class Header (

	@SerializedName("START_TIME") val sTARTTIME : String? = null,
	@SerializedName("EMPLOYEE_ID") val eMPLOYEEID : String? = null,
	@SerializedName("TASK_NAME") val tASKNAME : String? = null,
	@SerializedName("logstatus") val logstatus : String? = null,
	@SerializedName("REMARKS") val rEMARKS : String? = null,
	@SerializedName("PROJECT_NAME") val pROJECTNAME : String? = null,
	@SerializedName("JOB_NAME") val jOBNAME : String? = null,
	@SerializedName("SUBMITTED_TIME") val sUBMITTEDTIME : String? = null,
	@SerializedName("DATE") val dATE : String? = null,
	@SerializedName("END_TIME") val eNDTIME : String? = null,
	@SerializedName("file") val file : String? = null,
	@SerializedName("TIME_SPEND") val tIMESPEND : String? = null,
	@SerializedName("CLIENT_ID") val cLIENTID : String? = null,
	@SerializedName("timelogtype") val timelogtype : String? = null,
	@SerializedName("currency") val currency : String? = null,
	@SerializedName("IS_MAPPED") val iSMAPPED : String? = null,
	@SerializedName("department") val department : String? = null,
	@SerializedName("parent_location") val parentLocation : String? = null,
	@SerializedName("APPROVER_REMARKS") val aPPROVERREMARKS : String? = null
)
