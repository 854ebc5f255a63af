/*
 * Holds one employee record that Gson fills from JSON keys such as EMPLOYEE_ID, and passes it
 * between Android components as a Parcelable. writeToParcel writes the eleven fields in
 * constructor order. Each nullable Int and the nested KmOrgDetails gets a 0 (absent) or 1
 * (present) int before its value. The Parcel constructor reads them back in that same order, and
 * the nested org record is read by KmOrgDetails.CREATOR, so both classes must stay in step.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmEmployeeDetails(
    @SerializedName("USER_IMAGE_PROFILE")
    val uSERIMAGEPROFILE: String? = null,
    @SerializedName("DEPARTMENT_NAME")
    val dEPARTMENTNAME: String? = null,
    @SerializedName("ORG_ID")
    val oRGID: Int? = null,
    @SerializedName("EMPLOYEE_EMAIL")
    val eMPLOYEEEMAIL: String? = null,
    @SerializedName("km_org_details")
    val kmOrgDetails: KmOrgDetails? = null,
    @SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,
    @SerializedName("ENTITY_ID")
    val eNTITYID: Int? = null,
    @SerializedName("BUSINESS_CODE")
    val bUSINESSCODE: Int? = null,
    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,
    @SerializedName("EMP_USER_ID")
    val eMPUSERID: Int? = null,
    @SerializedName("EMPLOYEE_CODE")
    val eMPLOYEECODE: String? = null
) : Parcelable {
    /**
     * These aliases give Java callers other names for the same values. The underscore JvmName is
     * needed because USERIMAGEPROFILE would otherwise compile to getUSERIMAGEPROFILE, which is
     * already the getter of uSERIMAGEPROFILE. They have no backing field, so Gson neither reads
     * nor writes them.
     */
    @get:JvmName("getUSERIMAGEPROFILE_") val USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getuserimageprofile_") val userimageprofile: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getDEPARTMENTNAME_") val DEPARTMENTNAME: String? get() = dEPARTMENTNAME
    @get:JvmName("getdepartmentname_") val departmentname: String? get() = dEPARTMENTNAME
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getemployeename_") val employeename: String? get() = eMPLOYEENAME
    @get:JvmName("getEMPUSERID_") val EMPUSERID: Int? get() = eMPUSERID
    @get:JvmName("getEMPLOYEECODE_") val EMPLOYEECODE: String? get() = eMPLOYEECODE
    @get:JvmName("getemployeecode_") val employeecode: String? get() = eMPLOYEECODE
    /**
     * Kotlin evaluates these arguments left to right, so each read takes the next value in the
     * order writeToParcel wrote it. A 0 flag gives null without reading a value: oRGID 42 is
     * stored as 1, 42, while a null oRGID is a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else KmOrgDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the Parcel constructor exactly, because moving one write shifts
     * every later read onto the wrong value; writeString also carries null strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uSERIMAGEPROFILE)
        parcel.writeString(dEPARTMENTNAME)
        if (oRGID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oRGID)
        }
        parcel.writeString(eMPLOYEEEMAIL)
        if (kmOrgDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The org fields are written inline here, and the reader passes the same position to
            // KmOrgDetails.CREATOR, which consumes exactly what this wrote.
            kmOrgDetails.writeToParcel(parcel, flags)
        }
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        if (eNTITYID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eNTITYID)
        }
        if (bUSINESSCODE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bUSINESSCODE)
        }
        parcel.writeString(eMPLOYEENAME)
        if (eMPUSERID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPUSERID)
        }
        parcel.writeString(eMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmEmployeeDetails> {
        override fun createFromParcel(parcel: Parcel): KmEmployeeDetails {
            return KmEmployeeDetails(parcel)
        }

        override fun newArray(size: Int): Array<KmEmployeeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
