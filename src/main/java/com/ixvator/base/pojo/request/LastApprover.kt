/*
 * Represents an approver record: profile image, org, email, employee ids, name and code, read by
 * Gson from the upper-case keys. As a Parcelable it writes four strings interleaved with three
 * nullable ints in declaration order, and the Parcel constructor reads them back in the same
 * order. Adding, removing or reordering a field therefore needs matching edits in both places, or
 * every later value is read from the wrong offset.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LastApprover(

    @field:SerializedName("USER_IMAGE_PROFILE")
    val uSERIMAGEPROFILE: String? = null,

    @field:SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @field:SerializedName("EMPLOYEE_EMAIL")
    val eMPLOYEEEMAIL: String? = null,

    @field:SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,

    @field:SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,

    @field:SerializedName("EMP_USER_ID")
    val eMPUSERID: Int? = null,

    @field:SerializedName("EMPLOYEE_CODE")
    val eMPLOYEECODE: String? = null
) : Parcelable {
    /**
     * These body-level aliases read the constructor values under other spellings. Each JvmName
     * keeps its JVM getter apart from the generated ones, and none of them is part of equals, copy
     * or the parcel. oRGID and eMPLOYEEEMAIL have no alias.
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
     * Argument order follows the write order, and each int is a flag followed by an optional
     * value. The EMP_USER_ID read tests != 0 instead of == 0, which still maps flag 0 to null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uSERIMAGEPROFILE)
        // Nullable ints are written as a presence flag followed by the value
        val orgId = oRGID
        if (orgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgId)
        }
        parcel.writeString(eMPLOYEEEMAIL)
        // Uses the same flag scheme as orgId: null writes a single 0, while a value such as 42
        // writes 1 then 42, so the next string starts at a different offset.
        val employeeId = eMPLOYEEID
        if (employeeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employeeId)
        }
        parcel.writeString(eMPLOYEENAME)
        val empUserId = eMPUSERID
        if (empUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(empUserId)
        }
        parcel.writeString(eMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastApprover> {
        override fun createFromParcel(parcel: Parcel): LastApprover {
            return LastApprover(parcel)
        }

        override fun newArray(size: Int): Array<LastApprover?> {
            return arrayOfNulls(size)
        }
    }
}
