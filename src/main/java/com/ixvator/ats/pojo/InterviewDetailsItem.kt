package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One interview of a candidate for a job, as the candidate detail returns it: the step it belongs
 * to, date and times ("yyyy-MM-dd", "HH:mm"), the kind of meeting (INTERVIEWTYPE, a place type;
 * INTERVIEWSTYPES, the interview mode), its status, the interviewers (INTERVIEWER, comma separated
 * hiring-team ids) and who scheduled it.
 */
data class InterviewDetailsItem(
    @JvmField @SerializedName("INTERVIEW_ID") var INTERVIEWID: Int? = null,
    @JvmField @SerializedName("ORG_ID") var ORGID: Int? = null,
    @JvmField @SerializedName("JOB_ID") var JOBID: Int? = null,
    @JvmField @SerializedName("JOB_TITLE") var JOBTITLE: String? = null,
    @JvmField @SerializedName("CID") var CID: Int? = null,
    @JvmField @SerializedName("FIRST_NAME") var FIRSTNAME: String? = null,
    @JvmField @SerializedName("LAST_NAME") var LASTNAME: String? = null,
    @JvmField @SerializedName("CANDIDATE_EMAIL") var CANDIDATEEMAIL: String? = null,
    @JvmField @SerializedName("STEP") var STEP: Int? = null,
    @JvmField @SerializedName("PROCESS_NAME") var PROCESSNAME: String? = null,
    @JvmField @SerializedName("TITLE") var TITLE: String? = null,
    @JvmField @SerializedName("DATE") var DATE: String? = null,
    @JvmField @SerializedName("INTERVIEW_DATE") var INTERVIEWDATE: String? = null,
    @JvmField @SerializedName("TIME_FROM") var TIMEFROM: String? = null,
    @JvmField @SerializedName("TIME_TO") var TIMETO: String? = null,
    @JvmField @SerializedName("INTERVIEW_TYPE") var INTERVIEWTYPE: Int? = null,
    @JvmField @SerializedName("INTERVIEWS_TYPES") var INTERVIEWSTYPES: Int? = null,
    @JvmField @SerializedName("INTERVIEW_STATUS") var INTERVIEWSTATUS: Int? = null,
    @JvmField @SerializedName("INTERVIEWER") var INTERVIEWER: String? = null,
    @JvmField @SerializedName("ADDRESS") var ADDRESS: String? = null,
    @JvmField @SerializedName("SHFIRSTNAME") var SHFIRSTNAME: String? = null,
    @JvmField @SerializedName("CREATEDBYEMAIL") var CREATEDBYEMAIL: String? = null
) : Parcelable {
    val iNTERVIEWID: Int? get() = INTERVIEWID
    val oRGID: Int? get() = ORGID
    val jOBID: Int? get() = JOBID
    val jOBTITLE: String? get() = JOBTITLE
    val cID: Int? get() = CID
    val fIRSTNAME: String? get() = FIRSTNAME
    val lASTNAME: String? get() = LASTNAME
    val cANDIDATEEMAIL: String? get() = CANDIDATEEMAIL
    val sTEP: Int? get() = STEP
    val tITLE: String? get() = TITLE
    val dATE: String? get() = DATE
    val tIMEFROM: String? get() = TIMEFROM
    val tIMETO: String? get() = TIMETO
    val iNTERVIEWTYPE: Int? get() = INTERVIEWTYPE
    val iNTERVIEWSTYPES: Int? get() = INTERVIEWSTYPES
    val iNTERVIEWER: String? get() = INTERVIEWER
    val aDDRESS: String? get() = ADDRESS
    val sHFIRSTNAME: String? get() = SHFIRSTNAME
    val cREATEDBYEMAIL: String? get() = CREATEDBYEMAIL

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(INTERVIEWID)
        parcel.writeValue(ORGID)
        parcel.writeValue(JOBID)
        parcel.writeString(JOBTITLE)
        parcel.writeValue(CID)
        parcel.writeString(FIRSTNAME)
        parcel.writeString(LASTNAME)
        parcel.writeString(CANDIDATEEMAIL)
        parcel.writeValue(STEP)
        parcel.writeString(PROCESSNAME)
        parcel.writeString(TITLE)
        parcel.writeString(DATE)
        parcel.writeString(INTERVIEWDATE)
        parcel.writeString(TIMEFROM)
        parcel.writeString(TIMETO)
        parcel.writeValue(INTERVIEWTYPE)
        parcel.writeValue(INTERVIEWSTYPES)
        parcel.writeValue(INTERVIEWSTATUS)
        parcel.writeString(INTERVIEWER)
        parcel.writeString(ADDRESS)
        parcel.writeString(SHFIRSTNAME)
        parcel.writeString(CREATEDBYEMAIL)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InterviewDetailsItem> {
        private fun Parcel.int(): Int? = readValue(Int::class.java.classLoader) as Int?

        override fun createFromParcel(parcel: Parcel): InterviewDetailsItem = InterviewDetailsItem(
            parcel.int(), parcel.int(), parcel.int(), parcel.readString(), parcel.int(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.int(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.int(), parcel.int(), parcel.int(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<InterviewDetailsItem?> = arrayOfNulls(size)
    }
}
