/*
 * Holds one team member's profile and attendance entry as Gson fills it from JSON, with each
 * property bound to an upper-snake-case key through @SerializedName. Keys missing from the payload
 * leave the Kotlin defaults in place: null for text, 0 for most numbers. Several codes arrive as
 * numbers, such as DEPARTMENT, while their display names arrive as separate string fields. Per-day
 * attendance rides along in the calendar_data map.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class TeamAttendanceEmployeeResponse {
    @SerializedName("ANNIVERSARY_DATE")
    var aNNIVERSARYDATE: String? = null

    @SerializedName("BUSINESS_CODE")
    var bUSINESSCODE: String? = null

    @SerializedName("BUSINESS_NAME")
    var bUSINESSNAME: String? = null

    @SerializedName("BUSINESS_UNIT")
    var bUSINESSUNIT: String? = null

    @SerializedName("DATE_OF_BIRTH")
    var dATEOFBIRTH: String? = null

    @SerializedName("DEPARTMENT")
    var dEPARTMENT = 0

    @SerializedName("DEPARTMENT_NAME")
    var dEPARTMENTNAME: String? = null

    @SerializedName("DESIGNATION")
    var dESIGNATION: String? = null

    @SerializedName("DESIGNATION_NAME")
    var dESIGNATIONNAME: String? = null

    @SerializedName("EMPLOYEE_CODE")
    var eMPLOYEECODE: String? = null

    @SerializedName("EMPLOYEE_EMAIL")
    var eMPLOYEEEMAIL: String? = null

    @SerializedName("EMPLOYEE_NAME")
    var eMPLOYEENAME: String? = null

    @SerializedName("EMPLOYEE_SHIFT")
    var eMPLOYEESHIFT: String? = null

    @SerializedName("EMPLOYEE_STATUS")
    var eMPLOYEESTATUS = 0

    /**
     * Defaults to -1 rather than 0, so a record whose JSON lacks EMPLOYEE_ID can be told apart
     * from a real id of 0.
     */
    @SerializedName("EMPLOYEE_ID")
    var eMPLOYEEID: Int = -1

    @SerializedName("EMP_USER_ID")
    var eMPUSERID = 0

    @SerializedName("ENTITY_ID")
    var eNTITYID: String? = null

    @SerializedName("GENDER")
    var gENDER: String? = null

    @SerializedName("IS_ACTIVE")
    var iSACTIVE = 0

    @SerializedName("IS_ACTIVE_ATS")
    var iSACTIVEATS = 0

    @SerializedName("JOINING_DATE")
    var jOININGDATE: String? = null

    @SerializedName("LAST_WORKING_DAYS")
    var lASTWORKINGDAYS: String? = null

    @SerializedName("LEAVE_RULE_ID")
    var lEAVERULEID: String? = null

    @SerializedName("LOCATION")
    var lOCATION: String? = null

    @SerializedName("LOCATION_NAME")
    var lOCATIONNAME: String? = null

    @SerializedName("MARITAL_STATUS")
    var mARITALSTATUS = 0

    @SerializedName("MOBILE_LOGIN")
    var mOBILELOGIN = 0

    @SerializedName("ORG_NAME")
    var oRGNAME: String? = null

    @SerializedName("PMS")
    var pMS: String? = null

    @SerializedName("REPORTING_TO")
    var rEPORTINGTO: String? = null

    @SerializedName("RESTRICT_CLOCK")
    var rESTRICTCLOCK = 0

    @SerializedName("ROSTER_STATUS")
    var rOSTERSTATUS = 0

    @SerializedName("AADHAR_VERIFY")
    var aADHARVERIFY = 0

    @SerializedName("USER_IMAGE_PROFILE")
    var uSERIMAGEPROFILE: String? = null

    /**
     * Keys are strings and values are AttendanceViewResponse objects; both are typed nullable, so
     * callers must null-check each entry read from the map.
     */
    @SerializedName("calendar_data")
    var calendar_data = HashMap<String?, AttendanceViewResponse?>()
}
