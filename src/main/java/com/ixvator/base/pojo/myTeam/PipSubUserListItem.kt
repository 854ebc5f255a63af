/*
 * Holds one sub-user entry with optional employee details, user id, profile image and name parts.
 * It is Parcelable by hand, using the same flag-then-value layout for nullable members as the
 * other request types. toString shows the employee name followed by the employee code in
 * parentheses.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PipSubUserListItem(
    @SerializedName("emp_details")
    val empDetails: EmpDetails? = null,

    @SerializedName("USER_ID")
    val uSERID: Int? = null,

    @SerializedName("USER_PROFILE_IMAGE")
    val uSERPROFILEIMAGE: String? = null,

    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,

    @SerializedName("LAST_NAME")
    val lASTNAME: String? = null,

    @SerializedName("FIRST_NAME")
    val fIRSTNAME: String? = null,
) : Parcelable {
    /**
     * Exposes eMPLOYEENAME a second time under an upper-case name. The JVM getter is renamed
     * because both properties would otherwise compile to the same getEMPLOYEENAME method.
     */
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else EmpDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nulls print literally: with both the name and empDetails missing this returns "null (null)".
     */
    override fun toString(): String {
        return "$eMPLOYEENAME (${empDetails?.eMPLOYEECODE})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Mirrors the constructor's read order field for field, so adding a member means changing
        // both places together.
        empDetails?.also { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        uSERID?.also { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(uSERPROFILEIMAGE)
        dest.writeString(eMPLOYEENAME)
        dest.writeString(lASTNAME)
        dest.writeString(fIRSTNAME)
    }

    companion object CREATOR : Parcelable.Creator<PipSubUserListItem> {
        override fun createFromParcel(parcel: Parcel): PipSubUserListItem {
            return PipSubUserListItem(parcel)
        }

        override fun newArray(size: Int): Array<PipSubUserListItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
