/*
 * Carries one employee profile as Gson decodes it from a JSON object, with the reporting manager
 * entries nested as a list, so it can be handed between Android components as a Parcelable.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so each nested
 * ReportingManagerDetailsItem must be parcelable too. Every property is nullable, so a key missing
 * from the JSON leaves it null. The keys mix snake_case with camelCase such as jobType, so each
 * one must match the server's key exactly.
 */
@Parcelize
data class NewProfileResponse(

	@field:SerializedName("joining_date")
	val joiningDate: String? = null,

	@field:SerializedName("emp_user_id")
	val empUserId: Int? = null,

	@field:SerializedName("reporting_manager_details")
	val reportingManagerDetails: List<ReportingManagerDetailsItem?>? = null,

	@field:SerializedName("designation_name")
	val designationName: String? = null,

	@field:SerializedName("date_of_birth")
	val dateOfBirth: String? = null,

	@field:SerializedName("department_name")
	val departmentName: String? = null,

	@field:SerializedName("probationCompletion")
	val probationCompletion: String? = null,

	@field:SerializedName("emp_name")
	val empName: String? = null,

	@field:SerializedName("mobile_no")
	val mobileNo: String? = null,

	@field:SerializedName("reporting_to")
	val reportingTo: String? = null,

	@field:SerializedName("user_img")
	val userImg: String? = null,

	@field:SerializedName("location_name")
	val locationName: String? = null,

	@field:SerializedName("current_address")
	val currentAddress: String? = null,

	@field:SerializedName("blood_group")
	val bloodGroup: String? = null,

	@field:SerializedName("reporting_emp_id")
	val reportingEmpId: Int? = null,

	@field:SerializedName("jobType")
	val jobType: String? = null,

	@field:SerializedName("onProbation")
	val onProbation: Int? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("emp_id")
	val empId: String? = null,

	@field:SerializedName("is_profile_pic_editable")
	val isProfilePicEditable: Boolean? = null
): Parcelable
