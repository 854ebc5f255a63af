/*
 * Holds one appreciation record that Gson fills from JSON, mapping each upper-case key onto a
 * constructor property, plus a mutable open flag that is not read from those keys.
 */
package com.ixvator.pms.pojo.engage

import com.google.gson.annotations.SerializedName

/**
 * Every constructor property defaults to null, so a key missing from the JSON leaves that property
 * null; ID is the only numeric field.
 */
data class AppreciationsItem(

	@field:SerializedName("APPERICIATED_BY")
	val aPPERICIATEDBY: String? = null,

	@field:SerializedName("APPERICIATED_TO")
	val aPPERICIATEDTO: String? = null,

	@field:SerializedName("BADGE_DESCRIPTION")
	val bADGEDESCRIPTION: String? = null,

	@field:SerializedName("APPERICIATED_BY_LOCATION")
	val aPPERICIATEDBYLOCATION: String? = null,

	@field:SerializedName("APPERICIATED_BY_DESIGNATION")
	val APPERICIATEDBYDESIGNATION: String? = null,

	@field:SerializedName("REMARKS")
	val rEMARKS: String? = null,

	@field:SerializedName("APPERICIATED_TO_PROFILE_IMAGE")
	val aPPERICIATEDTOPROFILEIMAGE: String? = null,

	@field:SerializedName("BADGE_LOGO")
	val bADGELOGO: String? = null,

	@field:SerializedName("BADGE_TITLE")
	val bADGETITLE: String? = null,

	@field:SerializedName("APPERICIATED_BY_EMPLOYEE_CODE")
	val aPPERICIATEDBYEMPLOYEECODE: String? = null,

	@field:SerializedName("CREATED_ON")
	val CREATEDON: String? = null,

	@field:SerializedName("APPERICIATED_BY_DEPARTMENT")
	val APPERICIATEDBYDEPARTMENT: String? = null,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("APPERICIATED_BY_PROFILE_IMAGE")
	val aPPERICIATEDBYPROFILEIMAGE: String? = null
) {
	/**
	 * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
	 * copy and toString; two items with the same data compare equal whatever their open state, and
	 * it starts false.
	 */
	var isOpen = false
}
