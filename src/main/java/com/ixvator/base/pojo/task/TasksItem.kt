/*
 * Holds one task record read from JSON, each property filled from the key in its SerializedName
 * annotation, and lets the record, with its nested employee, assignee and category objects, be
 * passed between Android components as a Parcelable.
 */
package com.ixvator.base.pojo.task

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. A key missing from the JSON then stays null, or an empty list for the two list
 * fields. Dates and times stay raw strings, since nothing here parses them.
 */
@Parcelize
data class TasksItem(

	@field:SerializedName("START_TIME")
	val sTARTTIME: String? = null,

	@field:SerializedName("assigne_task")
	val assigneTask: List<AssigneTaskItem> = ArrayList(),

	@field:SerializedName("TASK_NAME")
	val tASKNAME: String? = null,

	@field:SerializedName("TASK_STATUS")
	val tASKSTATUS: Int? = null,

	@field:SerializedName("km_employee_details")
	val kmEmployeeDetails: KmEmployeeDetails? = null,

	@field:SerializedName("END_DATE")
	val eNDDATE: String? = null,

	@field:SerializedName("km_org_task_category")
	val kmOrgTaskCategory: List<KmOrgTaskCategoryItem> = ArrayList(),

	@field:SerializedName("ASSIGN_DATE")
	val aSSIGNDATE: String? = null,

	@field:SerializedName("TASK_FILE")
	val tASKFILE: String? = null,

	@field:SerializedName("TASKID")
	val tASKID: Int? = null,

	@field:SerializedName("REMARKS")
	val rEMARKS: String? = null,

	@field:SerializedName("END_TIME")
	val eNDTIME: String? = null,

	@field:SerializedName("DESCRIPTION")
	val dESCRIPTION: String? = null,

	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@field:SerializedName("COMPLETD_DATE")
	val cOMPLETDDATE: String? = null,

	@field:SerializedName("DATE_INTERVAL")
	val dATEINTERVAL: String? = null
) : Parcelable
