/*
 * Maps one employee row of the leave summary reply: uppercase JSON keys carry the department,
 * designation, id, name and code, with nested personal details and a list of leave summary items
 * beneath.
 */
package com.ixvator.base.pojo.calendar

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The SerializedName keys, not the Kotlin names, fix the JSON mapping. Every field defaults to
 * null, so a missing key stays null.
 */
@Parcelize
data class LeaveSummaryRowsItem(

	@SerializedName("DEPARTMENT_NAME")
	val dEPARTMENTNAME: String? = null,

	@SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@SerializedName("DESIGNATION_NAME")
	val dESIGNATIONNAME: String? = null,

	@SerializedName("km_employeee_personal_details")
	val kmEmployeeePersonalDetails: KmEmployeeePersonalDetails? = null,

	@SerializedName("km_employee_leave_summary")
	val kmEmployeeLeaveSummary: List<KmEmployeeLeaveSummaryItem?>? = null,

	@SerializedName("DESIGNATION")
	val dESIGNATION: Int? = null,

	@SerializedName("DEPARTMENT")
	val dEPARTMENT: Int? = null,

	@SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null,

	@SerializedName("EMPLOYEE_CODE")
	val eMPLOYEECODE: String? = null
): Parcelable
