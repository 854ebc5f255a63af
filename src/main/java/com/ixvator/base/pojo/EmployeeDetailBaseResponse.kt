/*
 * Holds one employee's details as Gson parses them from the JSON keys named in @SerializedName,
 * and lets the object pass between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must touch the fields in exactly the same order, because a Parcel stores no field
 * names, only a stream of values. Nullable strings go straight through writeString. Nullable Ints
 * and the three nested objects are preceded by a presence flag of 0 or 1. The extra getters below
 * re-expose some fields under other names and add no stored state.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
* Handles details like Name
* Department, Designation etc
*/
data class EmployeeDetailBaseResponse(

    @SerializedName("USER_IMAGE_PROFILE") val uSERIMAGEPROFILE: String? = null,
    @SerializedName("EMPLOYEE_EMAIL") val eMPLOYEEEMAIL: String? = null,
    @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @SerializedName("km_employeee_personal_details") val kmEmployeeePersonalDetails: KmEmployeeePersonalDetails? = null,
    @SerializedName("EMPLOYEE_RM_NAME") val eMPLOYEERMNAME: String? = null,
    @SerializedName("km_org_designation") val kmOrgDesignation: KmOrgDesignation? = null,
    @SerializedName("EMPLOYEE_NAME") val eMPLOYEENAME: String? = null,
    @SerializedName("km_org_department") val kmOrgDepartment: KmOrgDepartment? = null,
    @SerializedName("EMP_USER_ID") val eMPUSERID: Int? = null,
    @SerializedName("EMPLOYEE_CODE") val eMPLOYEECODE: String? = null
) : Parcelable {
    /**
     * These aliases have no backing field, so they are neither parceled nor serialized by Gson.
     * The JvmName suffix keeps each JVM getter from clashing with the generated getter of the
     * constructor property whose name differs only in case.
     */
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
     * Reads values in writeToParcel's order, and each flag is consumed before its value. For
     * EMPLOYEE_ID, a stream of 1, 42 yields 42, and a lone 0 yields null with nothing more read
     * for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else KmEmployeeePersonalDetails.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else KmOrgDesignation.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else KmOrgDepartment.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uSERIMAGEPROFILE)
        dest.writeString(eMPLOYEEEMAIL)
        if (eMPLOYEEID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(eMPLOYEEID)
        }
        if (kmEmployeeePersonalDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested objects write themselves inline right after their flag, and their CREATOR
            // reads them back from that same position.
            kmEmployeeePersonalDetails.writeToParcel(dest, flags)
        }
        dest.writeString(eMPLOYEERMNAME)
        if (kmOrgDesignation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            kmOrgDesignation.writeToParcel(dest, flags)
        }
        dest.writeString(eMPLOYEENAME)
        if (kmOrgDepartment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            kmOrgDepartment.writeToParcel(dest, flags)
        }
        if (eMPUSERID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(eMPUSERID)
        }
        dest.writeString(eMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmployeeDetailBaseResponse> {
            override fun createFromParcel(parcel: Parcel): EmployeeDetailBaseResponse {
                return EmployeeDetailBaseResponse(parcel)
            }

            override fun newArray(size: Int): Array<EmployeeDetailBaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
