/*
 * Holds one employee record that is mapped from JSON by Gson field names and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep, because both walk the eight fields in declaration order. Strings are written directly,
 * and each nullable Int is preceded by a 1 or 0 presence flag.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApprovalPendingOn(
    @SerializedName("USER_IMAGE_PROFILE")
    val uSERIMAGEPROFILE: String? = null,

    @SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @SerializedName("EMPLOYEE_EMAIL")
    val eMPLOYEEEMAIL: String? = null,

    @SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,

    @SerializedName("ENTITY_ID")
    val eNTITYID: Int? = null,

    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,

    @SerializedName("EMP_USER_ID")
    val eMPUSERID: Int? = null,

    @SerializedName("EMPLOYEE_CODE")
    val eMPLOYEECODE: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApprovalPendingOn> {
            // Each nullable Int reads its flag first. A flag of 0 means null with no value after
            // it, so the second readInt runs only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = ApprovalPendingOn(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ApprovalPendingOn>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uSERIMAGEPROFILE)
        // For example, oRGID = 42 writes 1 then 42, while a null writes only 0. Reordering these
        // lines would misalign every later field when it is read back.
        oRGID?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(eMPLOYEEEMAIL)
        eMPLOYEEID?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        eNTITYID?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(eMPLOYEENAME)
        eMPUSERID?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(eMPLOYEECODE)
    }
}
