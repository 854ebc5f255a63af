package com.ixvator.base.pojo.ats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One interview of a candidate in the recruitment lists: candidate, job, step, date and time, type
 * and status, and who interviews.
 */
data class InterviewlistItem(
    @JvmField @SerializedName("interview_id") var INTERVIEWID: Int? = null,
    @JvmField @SerializedName("candidateId") var CANDIDATEID: Int? = null,
    @JvmField @SerializedName("candidate_name") var CANDIDATENAME: String? = null,
    @JvmField @SerializedName("CANDIDATEEMAIL") var CANDIDATEEMAIL: String? = null,
    @JvmField @SerializedName("JOB_ID") var JOBID: Int? = null,
    @JvmField @SerializedName("JOB_TITLE") var JOBTITLE: String? = null,
    @JvmField @SerializedName("UNIQUEJOBID") var UNIQUEJOBID: String? = null,
    @JvmField @SerializedName("STEPID") var STEPID: Int? = null,
    @JvmField @SerializedName("STEPNAME") var STEPNAME: String? = null,
    @JvmField @SerializedName("STEP") var STEP: String? = null,
    @JvmField @SerializedName("DATE") var DATE: String? = null,
    @JvmField @SerializedName("INTERVIEWDATE") var INTERVIEWDATE: String? = null,
    @JvmField @SerializedName("TIME_FROM") var TIMEFROM: String? = null,
    @JvmField @SerializedName("TIME_TO") var TIMETO: String? = null,
    @JvmField @SerializedName("INTERVIEWSTATUS") var INTERVIEWSTATUS: Int? = null,
    @JvmField @SerializedName("INTERVIEWS_TYPES") var INTERVIEWSTYPES: Int? = null,
    @JvmField @SerializedName("INTERVIEW_TYPE") var INTERVIEWTYPE: String? = null,
    @JvmField @SerializedName("INTERVIEWER") var INTERVIEWER: String? = null,
    @JvmField @SerializedName("ADDRESS") var ADDRESS: String? = null,
    @JvmField @SerializedName("EMPLOYEE_ID") var EMPLOYEEID: Int? = null,
    @JvmField @SerializedName("EMPLOYEE_NAME") var EMPLOYEENAME: String? = null,
    @JvmField @SerializedName("DESIGNATION_NAME") var DESIGNATIONNAME: String? = null,
    @JvmField @SerializedName("DEPARTMENT_NAME") var DEPARTMENTNAME: String? = null,
    @JvmField @SerializedName("HIR_ID") var HIRID: Int? = null,
    @JvmField @SerializedName("hiring_name") var HIRINGNAME: String? = null,
    @JvmField @SerializedName("email") var EMAIL: String? = null,
    @JvmField @SerializedName("CID") var CID: Int? = null,
    @JvmField @SerializedName("TITLE") var TITLE: String? = null,
    @JvmField @SerializedName("CREATEDBYEMAIL") var CREATEDBYEMAIL: String? = null,
    @JvmField @SerializedName("SHFIRSTNAME") var SHFIRSTNAME: String? = null,
    @JvmField @SerializedName("STAGE_NAME") var STAGENAME: String? = null,
    @JvmField @SerializedName("RATING_SCALE") var RATINGSCALE: Int? = null,
    @JvmField @SerializedName("RATING_TYPE") var RATINGTYPE: Int? = null,
    @JvmField @SerializedName("STATUS") var STATUS: Int? = null
) : Parcelable {
    var iNTERVIEWID: Int?
        get() = INTERVIEWID
        set(value) {
            INTERVIEWID = value
        }

    var cANDIDATEID: Int?
        get() = CANDIDATEID
        set(value) {
            CANDIDATEID = value
        }

    var cANDIDATENAME: String?
        get() = CANDIDATENAME
        set(value) {
            CANDIDATENAME = value
        }

    var cANDIDATEEMAIL: String?
        get() = CANDIDATEEMAIL
        set(value) {
            CANDIDATEEMAIL = value
        }

    var jOBID: Int?
        get() = JOBID
        set(value) {
            JOBID = value
        }

    var jOBTITLE: String?
        get() = JOBTITLE
        set(value) {
            JOBTITLE = value
        }

    var uNIQUEJOBID: String?
        get() = UNIQUEJOBID
        set(value) {
            UNIQUEJOBID = value
        }

    var sTEPID: Int?
        get() = STEPID
        set(value) {
            STEPID = value
        }

    var sTEPNAME: String?
        get() = STEPNAME
        set(value) {
            STEPNAME = value
        }

    var sTEP: String?
        get() = STEP
        set(value) {
            STEP = value
        }

    var dATE: String?
        get() = DATE
        set(value) {
            DATE = value
        }

    var iNTERVIEWDATE: String?
        get() = INTERVIEWDATE
        set(value) {
            INTERVIEWDATE = value
        }

    var tIMEFROM: String?
        get() = TIMEFROM
        set(value) {
            TIMEFROM = value
        }

    var tIMETO: String?
        get() = TIMETO
        set(value) {
            TIMETO = value
        }

    var iNTERVIEWSTATUS: Int?
        get() = INTERVIEWSTATUS
        set(value) {
            INTERVIEWSTATUS = value
        }

    var iNTERVIEWSTYPES: Int?
        get() = INTERVIEWSTYPES
        set(value) {
            INTERVIEWSTYPES = value
        }

    var iNTERVIEWTYPE: String?
        get() = INTERVIEWTYPE
        set(value) {
            INTERVIEWTYPE = value
        }

    var iNTERVIEWER: String?
        get() = INTERVIEWER
        set(value) {
            INTERVIEWER = value
        }

    var aDDRESS: String?
        get() = ADDRESS
        set(value) {
            ADDRESS = value
        }

    var eMPLOYEEID: Int?
        get() = EMPLOYEEID
        set(value) {
            EMPLOYEEID = value
        }

    var eMPLOYEENAME: String?
        get() = EMPLOYEENAME
        set(value) {
            EMPLOYEENAME = value
        }

    var dESIGNATIONNAME: String?
        get() = DESIGNATIONNAME
        set(value) {
            DESIGNATIONNAME = value
        }

    var dEPARTMENTNAME: String?
        get() = DEPARTMENTNAME
        set(value) {
            DEPARTMENTNAME = value
        }

    var hIRID: Int?
        get() = HIRID
        set(value) {
            HIRID = value
        }

    var hIRINGNAME: String?
        get() = HIRINGNAME
        set(value) {
            HIRINGNAME = value
        }

    var eMAIL: String?
        get() = EMAIL
        set(value) {
            EMAIL = value
        }

    var cID: Int?
        get() = CID
        set(value) {
            CID = value
        }

    var tITLE: String?
        get() = TITLE
        set(value) {
            TITLE = value
        }

    var cREATEDBYEMAIL: String?
        get() = CREATEDBYEMAIL
        set(value) {
            CREATEDBYEMAIL = value
        }

    var sHFIRSTNAME: String?
        get() = SHFIRSTNAME
        set(value) {
            SHFIRSTNAME = value
        }

    var sTAGENAME: String?
        get() = STAGENAME
        set(value) {
            STAGENAME = value
        }

    var rATINGSCALE: Int?
        get() = RATINGSCALE
        set(value) {
            RATINGSCALE = value
        }

    var rATINGTYPE: Int?
        get() = RATINGTYPE
        set(value) {
            RATINGTYPE = value
        }

    var sTATUS: Int?
        get() = STATUS
        set(value) {
            STATUS = value
        }

    constructor(parcel: Parcel) : this(
        INTERVIEWID = parcel.readValue(Int::class.java.classLoader) as Int?,
        CANDIDATEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        CANDIDATENAME = parcel.readString(),
        CANDIDATEEMAIL = parcel.readString(),
        JOBID = parcel.readValue(Int::class.java.classLoader) as Int?,
        JOBTITLE = parcel.readString(),
        UNIQUEJOBID = parcel.readString(),
        STEPID = parcel.readValue(Int::class.java.classLoader) as Int?,
        STEPNAME = parcel.readString(),
        STEP = parcel.readString(),
        DATE = parcel.readString(),
        INTERVIEWDATE = parcel.readString(),
        TIMEFROM = parcel.readString(),
        TIMETO = parcel.readString(),
        INTERVIEWSTATUS = parcel.readValue(Int::class.java.classLoader) as Int?,
        INTERVIEWSTYPES = parcel.readValue(Int::class.java.classLoader) as Int?,
        INTERVIEWTYPE = parcel.readString(),
        INTERVIEWER = parcel.readString(),
        ADDRESS = parcel.readString(),
        EMPLOYEEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        EMPLOYEENAME = parcel.readString(),
        DESIGNATIONNAME = parcel.readString(),
        DEPARTMENTNAME = parcel.readString(),
        HIRID = parcel.readValue(Int::class.java.classLoader) as Int?,
        HIRINGNAME = parcel.readString(),
        EMAIL = parcel.readString(),
        CID = parcel.readValue(Int::class.java.classLoader) as Int?,
        TITLE = parcel.readString(),
        CREATEDBYEMAIL = parcel.readString(),
        SHFIRSTNAME = parcel.readString(),
        STAGENAME = parcel.readString(),
        RATINGSCALE = parcel.readValue(Int::class.java.classLoader) as Int?,
        RATINGTYPE = parcel.readValue(Int::class.java.classLoader) as Int?,
        STATUS = parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(INTERVIEWID)
        parcel.writeValue(CANDIDATEID)
        parcel.writeString(CANDIDATENAME)
        parcel.writeString(CANDIDATEEMAIL)
        parcel.writeValue(JOBID)
        parcel.writeString(JOBTITLE)
        parcel.writeString(UNIQUEJOBID)
        parcel.writeValue(STEPID)
        parcel.writeString(STEPNAME)
        parcel.writeString(STEP)
        parcel.writeString(DATE)
        parcel.writeString(INTERVIEWDATE)
        parcel.writeString(TIMEFROM)
        parcel.writeString(TIMETO)
        parcel.writeValue(INTERVIEWSTATUS)
        parcel.writeValue(INTERVIEWSTYPES)
        parcel.writeString(INTERVIEWTYPE)
        parcel.writeString(INTERVIEWER)
        parcel.writeString(ADDRESS)
        parcel.writeValue(EMPLOYEEID)
        parcel.writeString(EMPLOYEENAME)
        parcel.writeString(DESIGNATIONNAME)
        parcel.writeString(DEPARTMENTNAME)
        parcel.writeValue(HIRID)
        parcel.writeString(HIRINGNAME)
        parcel.writeString(EMAIL)
        parcel.writeValue(CID)
        parcel.writeString(TITLE)
        parcel.writeString(CREATEDBYEMAIL)
        parcel.writeString(SHFIRSTNAME)
        parcel.writeString(STAGENAME)
        parcel.writeValue(RATINGSCALE)
        parcel.writeValue(RATINGTYPE)
        parcel.writeValue(STATUS)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InterviewlistItem> {
        override fun createFromParcel(parcel: Parcel): InterviewlistItem = InterviewlistItem(parcel)

        override fun newArray(size: Int): Array<InterviewlistItem?> = arrayOfNulls(size)
    }
}
