/*
 * Holds one member-on-leave row: Gson fills the fields from upper-case JSON keys, and the class
 * travels between Android components as a Parcelable. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them, so the two must be changed together. Each nullable
 * Int travels as a 0/1 presence flag followed by the value when present. Strings are written
 * directly, and null strings pass through the parcel.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberOnLeaveDataItem(

    @field:SerializedName("DATE")
    val dATE: String? = null,

    @field:SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @field:SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,

    @field:SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,

    @field:SerializedName("REQUEST_ID")
    val rEQUESTID: Int? = null,

    @field:SerializedName("EMP_USER_ID")
    val eMPUSERID: Int? = null,

    @field:SerializedName("EMPLOYEE_CODE")
    val eMPLOYEECODE: String? = null,

    @field:SerializedName("EMPLOYEE_PROFILE")
    val employeeImage: String? = null,

    @field:SerializedName("LEAVE_REQUEST_TYPE")
    val lEAVEREQUESTTYPE: Int? = null
) : Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("getEMPLOYEENAMEAlias") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getEMPLOYEEIDAlias") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getDATEAlias") val DATE: String? get() = dATE
    // Each nullable Int is preceded by a presence flag: 0 = null, otherwise the value follows
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Write order is date, org id, employee id, name, request id, user id, code, profile, then
     * leave request type; the Parcel constructor depends on this exact sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dATE)
        // For example, a null oRGID writes just 0, while oRGID = 7 writes 1 then 7; the reader
        // checks the first int before reading the value.
        if (oRGID == null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Smart cast works here because oRGID is a val, so the non-null check above is enough
            // for writeInt.
            parcel.writeInt(oRGID)
        }
        if (eMPLOYEEID == null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        parcel.writeString(eMPLOYEENAME)
        if (rEQUESTID == null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTID)
        }
        if (eMPUSERID == null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(eMPUSERID)
        }
        // writeString accepts null, so the string fields need no presence flag.
        parcel.writeString(eMPLOYEECODE)
        parcel.writeString(employeeImage)
        if (lEAVEREQUESTTYPE == null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(lEAVEREQUESTTYPE)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Android looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MemberOnLeaveDataItem> {
        override fun createFromParcel(parcel: Parcel): MemberOnLeaveDataItem {
            return MemberOnLeaveDataItem(parcel)
        }

        override fun newArray(size: Int): Array<MemberOnLeaveDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
