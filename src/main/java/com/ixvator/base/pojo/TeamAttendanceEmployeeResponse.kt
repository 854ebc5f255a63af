/*
 * Holds one employee record from a team attendance response. Gson fills it from JSON through the
 * SerializedName keys, and it implements Parcelable so it can be put in a Bundle or Intent. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor. Keys missing
 * from the JSON therefore keep null, 0, -1 or an empty map.
 */
package com.ixvator.base.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor only, so all fields, including the
 * calendar_data map, are written and restored in constructor order. The body properties below are
 * not parcelled.
 */
@Parcelize
data class TeamAttendanceEmployeeResponse(
    @SerializedName("LOCATION")
    var lOCATION: String?=null,
    @SerializedName("DEPARTMENT_NAME")
    var dEPARTMENTNAME: String?=null,
    @SerializedName("EMPLOYEE_ID")
var eMPLOYEEID: Int=-1,
    @SerializedName("ENTITY_ID")
var eNTITYID: String?=null,
    @SerializedName("DESIGNATION_NAME")
var dESIGNATIONNAME: String?=null,
    @SerializedName("MARITAL_STATUS")
var mARITALSTATUS: Int=0,
    @SerializedName("AADHAR_VERIFY")
var aADHARVERIFY: Int=0,
    @SerializedName("ROSTER_STATUS")
var rOSTERSTATUS: Int=0,
    @SerializedName("BUSINESS_CODE")
var bUSINESSCODE: String?=null,
    @SerializedName("REPORTING_TO")
var rEPORTINGTO: String?=null,
    @SerializedName("IS_ACTIVE")
var iSACTIVE: Int=0,
    @SerializedName("EMP_USER_ID")
var eMPUSERID: Int=0,
    @SerializedName("EMPLOYEE_CODE")
var eMPLOYEECODE: String?=null,
    @SerializedName("EMPLOYEE_SHIFT")
var eMPLOYEESHIFT: String?=null,
    @SerializedName("USER_IMAGE_PROFILE")
var uSERIMAGEPROFILE: String?=null,
    @SerializedName("IS_ACTIVE_ATS")
var iSACTIVEATS: Int=0,
    @SerializedName("RESTRICT_CLOCK")
var rESTRICTCLOCK: Int=0,
    @SerializedName("GENDER")
var gENDER: String?=null,
    @SerializedName("ANNIVERSARY_DATE")
var aNNIVERSARYDATE: String?=null,
    @SerializedName("DATE_OF_BIRTH")
var dATEOFBIRTH: String?=null,
    @SerializedName("MOBILE_LOGIN")
var mOBILELOGIN: Int=0,
    @SerializedName("JOINING_DATE")
var jOININGDATE: String?=null,
    @SerializedName("ORG_NAME")
var oRGNAME: String?=null,
    @SerializedName("BUSINESS_NAME")
var bUSINESSNAME: String?=null,
    @SerializedName("DEPARTMENT")
var dEPARTMENT: Int=0,
    @SerializedName("EMPLOYEE_NAME")
var eMPLOYEENAME: String?=null,
    @SerializedName("BUSINESS_UNIT")
var bUSINESSUNIT: String?=null,
    @SerializedName("LAST_WORKING_DAYS")
var lASTWORKINGDAYS: String?=null,
    @SerializedName("EMPLOYEE_EMAIL")
var eMPLOYEEEMAIL: String?=null,
    @SerializedName("EMPLOYEE_STATUS")
var eMPLOYEESTATUS: Int=0,
    @SerializedName("PMS")
var pMS: String?=null,
    @SerializedName("LEAVE_RULE_ID")
var lEAVERULEID: String?=null,
    @SerializedName("DESIGNATION")
var dESIGNATION: String?=null,
    @SerializedName("LOCATION_NAME")
var lOCATIONNAME: String?=null,
    @SerializedName("calendar_data")
var calendar_data: HashMap<String, AttendanceViewResponse> = HashMap()
) : Parcelable {
    // These four getters are read-only uppercase aliases with no backing field, so they always
    // return the current value of the matching var. Both eMPLOYEENAME and EMPLOYEENAME would
    // compile to getEMPLOYEENAME on the JVM, so JvmName renames this one to getEMPLOYEENAME_ to
    // avoid a clash.
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    // Same pattern: eMPLOYEECODE and EMPLOYEECODE both map to getEMPLOYEECODE, hence the trailing
    // underscore here.
    @get:JvmName("getEMPLOYEECODE_") val EMPLOYEECODE: String? get() = eMPLOYEECODE
    @get:JvmName("getDESIGNATIONNAME_") val DESIGNATIONNAME: String? get() = dESIGNATIONNAME
    // If uSERIMAGEPROFILE is absent from the JSON, this returns null.
    @get:JvmName("getUSERIMAGEPROFILE_") val USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE
}
