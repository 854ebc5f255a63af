/*
 * Holds the job detail fields that Gson maps from upper-case JSON keys, and carries them through
 * an Android Parcel. writeToParcel writes the twelve strings and the optional position count in
 * constructor order, and CREATOR.createFromParcel reads them back in that same sequence. Adding,
 * removing or reordering a field therefore needs the same change in both places, or every later
 * value shifts.
 */
package com.ixvator.base.pojo.ats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobDetailBaseResponse(
        @SerializedName("OPEN_TILL_DATE") val oPENTILLDATE: String? = null,
        @SerializedName("DESIGNATION_NAME") val dESIGNATIONNAME: String? = null,
        @SerializedName("EMPLOYEMENT") val eMPLOYEMENT: String? = null,
        @SerializedName("JOB_DESCRIPTION") val jOBDESCRIPTION: String? = null,
        @SerializedName("NO_OF_POSITION") val nOOFPOSITION: Int? = null,
        @SerializedName("CREATED_ON") val cREATEDON: String? = null,
        @SerializedName("STREET_ADDRESS") val sTREETADDRESS: String? = null,
        @SerializedName("LOCATION") val lOCATION: String? = null,
        @SerializedName("DEPARTMENT_NAME") val dEPARTMENTNAME: String? = null,
        @SerializedName("ORG_LOGO") val orgLogo: String? = null,
        @SerializedName("ORG_NAME") val oRGNAME: String? = null,
        @SerializedName("JOB_TITLE") val jOBTITLE: String? = null,
        @SerializedName("COMPANY_DESCRIPTION") val cOMPANYDESCRIPTION: String? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString gives it back as null, so absent string fields
        // need no flag of their own.
        dest.writeString(oPENTILLDATE)
        dest.writeString(dESIGNATIONNAME)
        dest.writeString(eMPLOYEMENT)
        dest.writeString(jOBDESCRIPTION)
        // null is written as a single 0, otherwise a 1 flag followed by the value
        val positions = nOOFPOSITION
        if (positions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(positions)
        }
        // The count sits fifth, between the description and CREATED_ON; for 3 positions the stream
        // holds 1, 3 there, and for null just 0.
        dest.writeString(cREATEDON)
        dest.writeString(sTREETADDRESS)
        dest.writeString(lOCATION)
        dest.writeString(dEPARTMENTNAME)
        dest.writeString(orgLogo)
        dest.writeString(oRGNAME)
        dest.writeString(jOBTITLE)
        dest.writeString(cOMPANYDESCRIPTION)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobDetailBaseResponse> {
        override fun createFromParcel(parcel: Parcel): JobDetailBaseResponse {
            // Reads run in the exact write order; the fifth argument reads the flag and, only when
            // it is nonzero, the count.
            return JobDetailBaseResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Gives Parcel a null-filled array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<JobDetailBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
