/*
 * Holds one employee record parsed by Gson, with each field tied to a JSON key through
 * @SerializedName, and lets the record travel through an Android Parcel. writeToParcel flattens
 * the fields in a fixed order, and the CREATOR companion rebuilds the object through the private
 * Parcel constructor, which must read back in that same order. The nested designation, department
 * and personal detail objects are written and read through their own writeToParcel and CREATOR, so
 * their layouts sit inside this one.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmEmployeeDetails(
    @SerializedName("USER_IMAGE_PROFILE")
    val uSERIMAGEPROFILE: String? = null,

    @SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,

    @SerializedName("ENTITY_ID")
    val eNTITYID: Int? = null,

    @SerializedName("km_org_designation")
    val kmOrgDesignation: KmOrgDesignation? = null,

    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,

    @SerializedName("km_org_department")
    val kmOrgDepartment: KmOrgDepartment? = null,

    @SerializedName("EMP_USER_ID")
    val eMPUSERID: Int? = null,

    @SerializedName("EMPLOYEE_CODE")
    val eMPLOYEECODE: String? = null,

    @SerializedName("COST_CENTER")
    val cOSTCENTER: String? = null,

    @SerializedName("BUSINESS_CODE")
    val bUSINESSCODE: String? = null,

    @SerializedName("km_employeee_personal_details")
    val kmEmployeeePersonalDetails: KmEmployeeePersonalDetails? = null
) : Parcelable {
    @get:JvmName("getUSERIMAGEPROFILE_") val USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getuserimageprofile_") val userimageprofile: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getemployeename_") val employeename: String? get() = eMPLOYEENAME
    @get:JvmName("getEMPUSERID_") val EMPUSERID: Int? get() = eMPUSERID
    @get:JvmName("getEMPLOYEECODE_") val EMPLOYEECODE: String? get() = eMPLOYEECODE
    @get:JvmName("getemployeecode_") val employeecode: String? get() = eMPLOYEECODE
    /**
     * Reads values in exactly the order writeToParcel writes them. Each nullable Int and nested
     * object is preceded by a presence flag: a 0 yields null and consumes nothing more, and any
     * other value is followed by the real value. So a null oRGID takes one int, and oRGID = 7
     * takes two (1, then 7).
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else KmOrgDesignation.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else KmOrgDepartment.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else KmEmployeeePersonalDetails.CREATOR.createFromParcel(parcel)
    )

    /**
     * Strings go through writeString, which carries null itself, so only the Ints and nested
     * objects need the 1/0 flag. Moving any step here without the same change in the constructor
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uSERIMAGEPROFILE)
        if (oRGID != null) {
            parcel.writeInt(1)
            parcel.writeInt(oRGID)
        } else {
            parcel.writeInt(0)
        }
        if (eMPLOYEEID != null) {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        } else {
            parcel.writeInt(0)
        }
        if (eNTITYID != null) {
            parcel.writeInt(1)
            parcel.writeInt(eNTITYID)
        } else {
            parcel.writeInt(0)
        }
        // The nested object's own fields follow its flag directly, so its CREATOR reads from this
        // same parcel position.
        if (kmOrgDesignation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kmOrgDesignation.writeToParcel(parcel, flags)
        }
        parcel.writeString(eMPLOYEENAME)
        if (kmOrgDepartment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kmOrgDepartment.writeToParcel(parcel, flags)
        }
        if (eMPUSERID != null) {
            parcel.writeInt(1)
            parcel.writeInt(eMPUSERID)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(eMPLOYEECODE)
        parcel.writeString(cOSTCENTER)
        parcel.writeString(bUSINESSCODE)
        if (kmEmployeeePersonalDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kmEmployeeePersonalDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through the static field named CREATOR. newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<KmEmployeeDetails> {
        override fun createFromParcel(parcel: Parcel): KmEmployeeDetails {
            return KmEmployeeDetails(parcel)
        }

        override fun newArray(size: Int): Array<KmEmployeeDetails?> {
            return arrayOfNulls(size)
        }
    }

}
