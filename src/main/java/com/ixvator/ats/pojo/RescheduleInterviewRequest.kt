/*
 * Holds the data for rescheduling an interview. Gson annotations map each property to its JSON
 * key, and a hand-written Parcelable implementation lets the object move between Android
 * components. writeToParcel emits every property in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must always
 * be changed together. Nullable Ints, the Boolean, the nested candidate and jobs objects and the
 * nested interviewer lists are each written after a presence marker of 1 or 0. Strings and string
 * lists rely on Parcel's own null handling instead.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable val defaulting to null except tITLE, which defaults to an empty
 * list, so a request can be built naming only the fields a call needs. As a data class it also
 * gets equals, hashCode and copy over all of them.
 */
data class RescheduleInterviewRequest(

    @SerializedName("STEP_VALUE")
    val sTEPVALUE: String? = null,

    @SerializedName("JOB_ID")
    val jOBID: String? = null,

    @SerializedName("ORG_ID")
    val oRGID: String? = null,

    @SerializedName("flag")
    val flag: String? = null,

    @SerializedName("PREVIOUS_INTERVIEWERS")
    val pREVIOUSINTERVIEWERS: String? = null,

    @SerializedName("duration_min")
    val durationMin: Int? = null,

    @SerializedName("NEW_INTERVIEWERS")
    val nEWINTERVIEWERS: Boolean? = null,

    @SerializedName("PREVIOUS_REMOVED_INTERVIEWERS")
    val pREVIOUSREMOVEDINTERVIEWERS: List<String>? = null,

    @SerializedName("removeAttachmentsArr")
    val removeAttachmentsArr: String? = null,

    @SerializedName("candidate")
    val candidate: Candidate? = null,

    @SerializedName("INTERVIEWS_TYPES")
    val iNTERVIEWSTYPES: String? = null,

    @SerializedName("interviewer_name")
    val interviewerName: List<String?>? = null,

    @SerializedName("TIME_TO")
    val tIMETO: List<String?>? = null,

    @SerializedName("interview_id")
    val interviewId: String? = null,

    @SerializedName("TIME_FROM")
    val tIMEFROM: List<String?>? = null,

    @SerializedName("interviewer_email")
    val interviewerEmail: List<String?>? = null,

    @SerializedName("durationMinute")
    val durationMinute: String? = null,

    @SerializedName("attachDocumentFileData")
    val attachDocumentFileData: String? = null,

    @SerializedName("TEMPLATE")
    val tEMPLATE: String? = null,

    @SerializedName("candidate_name")
    val candidateName: String? = null,

    @SerializedName("CONTENT")
    val cONTENT: String? = null,

    @SerializedName("org_name")
    val orgName: String? = null,

    @SerializedName("duration_hours")
    val durationHours: Int? = null,

    @SerializedName("CID")
    val cID: String? = null,

    @SerializedName("INTERVIEW_TYPE")
    val iNTERVIEWTYPE: String? = null,

    @SerializedName("send_email")
    val sendEmail: String? = null,

    @SerializedName("INTERVIEWER")
    val iNTERVIEWER: List<List<String>>? = null,

    @SerializedName("OLD_INTERVIEWERS")
    val oLDINTERVIEWERS: List<String>? = null,

    @SerializedName("send_email_from")
    val sendEmailFrom: String? = null,

    @SerializedName("DATE")
    val dATE: String? = null,

    @SerializedName("send_interview")
    val sendInterview: String? = null,

    @SerializedName("user_id")
    val userId: Int? = null,

    @SerializedName("ADDRESS")
    val aDDRESS: String? = null,

    @SerializedName("formated_interview_date")
    val formatedInterviewDate: String? = null,

    @SerializedName("SUBJECT")
    val sUBJECT: String? = null,

    @SerializedName("MAIL_TYPE")
    val mAILTYPE: Int? = null,

    @SerializedName("TITLE")
    val tITLE: List<String?>? = emptyList(),

    @SerializedName("start_date_time")
    val startDateTime: String? = null,

    @SerializedName("DURATION")
    val dURATION: List<String>? = null,

    @SerializedName("jobs")
    val jobs: JobsItem? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RescheduleInterviewRequest> = Creator()
    }

    // Rebuilds an instance from a parcel written by writeToParcel; a single instance is created
    // for CREATOR.
    class Creator : Parcelable.Creator<RescheduleInterviewRequest> {
        /**
         * Kotlin evaluates named arguments in the order they are written, which is what lines the
         * sequential reads up with writeToParcel. Moving an argument here without moving the
         * matching write shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): RescheduleInterviewRequest {
            // For each optional Int the first readInt is the marker: 0 yields null with no second
            // read, and anything else triggers a second readInt for the value. For example, the
            // sequence 1, 45 gives durationMin = 45.
            return RescheduleInterviewRequest(
                sTEPVALUE = parcel.readString(),
                jOBID = parcel.readString(),
                oRGID = parcel.readString(),
                flag = parcel.readString(),
                pREVIOUSINTERVIEWERS = parcel.readString(),
                durationMin = if (parcel.readInt() == 0) null else parcel.readInt(),
                nEWINTERVIEWERS = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                pREVIOUSREMOVEDINTERVIEWERS = parcel.createStringArrayList(),
                removeAttachmentsArr = parcel.readString(),
                candidate = parcel.readInt().takeIf { it != 0 }
                    ?.let { Candidate.CREATOR.createFromParcel(parcel) },
                iNTERVIEWSTYPES = parcel.readString(),
                interviewerName = parcel.createStringArrayList(),
                tIMETO = parcel.createStringArrayList(),
                interviewId = parcel.readString(),
                tIMEFROM = parcel.createStringArrayList(),
                interviewerEmail = parcel.createStringArrayList(),
                durationMinute = parcel.readString(),
                attachDocumentFileData = parcel.readString(),
                tEMPLATE = parcel.readString(),
                candidateName = parcel.readString(),
                cONTENT = parcel.readString(),
                orgName = parcel.readString(),
                durationHours = if (parcel.readInt() == 0) null else parcel.readInt(),
                cID = parcel.readString(),
                iNTERVIEWTYPE = parcel.readString(),
                sendEmail = parcel.readString(),
                iNTERVIEWER = parcel.readInt().takeIf { it != 0 }?.let {
                    // After a non-zero marker, the outer size is read first, then that many string
                    // lists, mirroring the size-then-lists layout that writeToParcel produces.
                    val count = parcel.readInt()
                    ArrayList<List<String>>(count).apply {
                        repeat(count) {
                            // Each inner list comes from createStringArrayList, which reads the
                            // length-prefixed form written by writeStringList.
                            add(parcel.createStringArrayList())
                        }
                    }
                },
                oLDINTERVIEWERS = parcel.createStringArrayList(),
                sendEmailFrom = parcel.readString(),
                dATE = parcel.readString(),
                sendInterview = parcel.readString(),
                userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                aDDRESS = parcel.readString(),
                formatedInterviewDate = parcel.readString(),
                sUBJECT = parcel.readString(),
                mAILTYPE = if (parcel.readInt() == 0) null else parcel.readInt(),
                tITLE = parcel.createStringArrayList(),
                startDateTime = parcel.readString(),
                dURATION = parcel.createStringArrayList(),
                jobs = parcel.readInt().takeIf { it != 0 }
                    ?.let { JobsItem.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Lets Parcel allocate typed arrays of this class; every slot starts as null.
         */
        override fun newArray(size: Int): Array<RescheduleInterviewRequest?> = arrayOfNulls(size)
    }

    // 0 declares that the flattened form holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sTEPVALUE)
        parcel.writeString(jOBID)
        parcel.writeString(oRGID)
        parcel.writeString(flag)
        parcel.writeString(pREVIOUSINTERVIEWERS)
        // Example: durationMin = 45 writes 1 then 45, while null writes only 0, so the reader
        // consumes one or two ints accordingly.
        durationMin?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // The Boolean takes two ints, the presence marker and then 1 for true or 0 for false. For
        // example, false writes 1, 0 and null writes just 0.
        nEWINTERVIEWERS?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeStringList(pREVIOUSREMOVEDINTERVIEWERS)
        parcel.writeString(removeAttachmentsArr)
        // The nested Candidate flattens itself into the same parcel straight after its marker, so
        // Candidate.CREATOR must consume exactly what this writes before the next string is read.
        candidate?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(iNTERVIEWSTYPES)
        parcel.writeStringList(interviewerName)
        parcel.writeStringList(tIMETO)
        parcel.writeString(interviewId)
        parcel.writeStringList(tIMEFROM)
        parcel.writeStringList(interviewerEmail)
        parcel.writeString(durationMinute)
        parcel.writeString(attachDocumentFileData)
        parcel.writeString(tEMPLATE)
        parcel.writeString(candidateName)
        parcel.writeString(cONTENT)
        parcel.writeString(orgName)
        // durationHours, userId and mAILTYPE use the same 1-then-value or lone-0 layout as
        // durationMin.
        durationHours?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(cID)
        parcel.writeString(iNTERVIEWTYPE)
        parcel.writeString(sendEmail)
        // The nested lists are written as the marker, then the outer size, then each inner list.
        // For example, [[a, b], [c]] writes 1, 2 and then the two string lists.
        iNTERVIEWER?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { list -> parcel.writeStringList(list) }
        } ?: parcel.writeInt(0)
        parcel.writeStringList(oLDINTERVIEWERS)
        parcel.writeString(sendEmailFrom)
        parcel.writeString(dATE)
        parcel.writeString(sendInterview)
        userId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(aDDRESS)
        parcel.writeString(formatedInterviewDate)
        parcel.writeString(sUBJECT)
        mAILTYPE?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // writeStringList writes its own null-or-length prefix, so no marker is needed here. A
        // null tITLE reads back as null, not as the empty default.
        parcel.writeStringList(tITLE)
        parcel.writeString(startDateTime)
        parcel.writeStringList(dURATION)
        // jobs is written last and read last; any field added after it needs a matching read at
        // the end of createFromParcel.
        jobs?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }
}
