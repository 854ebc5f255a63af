/*
 * Holds fourteen optional strings for a status update request, with names bound by Gson to fixed
 * JSON keys. Android can pass it as a Parcel: writeToParcel writes every field in declaration
 * order, and Creator reads them back in that order. The three parts must stay aligned whenever a
 * field changes.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix styles, such as "STEP", "step_status" and "stageName", and must match exactly.
 * Renaming a property leaves the JSON unchanged, but editing an annotation string changes it.
 */
data class UpdateStatusRequestStep1(
        @SerializedName("step_status") val stepStatus: String? = null,
        @SerializedName("rating") val rating: String? = null,
        @SerializedName("STEP") val sTEP: String? = null,
        @SerializedName("SendMail") val sendMail: String? = null,
        @SerializedName("STATUS") val sTATUS: String? = null,
        @SerializedName("stageName") val stageName: String? = null,
        @SerializedName("step_status_value") val stepStatusValue: String? = null,
        @SerializedName("attachment") val attachment: String? = null,
        @SerializedName("org_id") val orgId: String? = null,
        @SerializedName("job_id") val jobId: String? = null,
        @SerializedName("interview_id") val interviewId: String? = null,
        @SerializedName("CONTENT") val cONTENT: String? = null,
        @SerializedName("candidateId") val candidateId: String? = null,
        @SerializedName("STAGE_ID") val sTAGEID: String? = null
) : Parcelable {

    /**
     * This write order must match the constructor's parameter order, because createFromParcel
     * passes values in read order. Adding a field means adding it here and in createFromParcel at
     * the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stepStatus)
        dest.writeString(rating)
        dest.writeString(sTEP)
        dest.writeString(sendMail)
        dest.writeString(sTATUS)
        dest.writeString(stageName)
        dest.writeString(stepStatusValue)
        dest.writeString(attachment)
        dest.writeString(orgId)
        dest.writeString(jobId)
        dest.writeString(interviewId)
        dest.writeString(cONTENT)
        dest.writeString(candidateId)
        dest.writeString(sTAGEID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateStatusRequestStep1> {
        override fun createFromParcel(parcel: Parcel): UpdateStatusRequestStep1 {
            // Each readString call fills the next constructor parameter, from stepStatus first to
            // sTAGEID last. An extra or missing read shifts every later value into the wrong
            // field.
            return UpdateStatusRequestStep1(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdateStatusRequestStep1?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateStatusRequestStep1> = Creator()
    }
}
