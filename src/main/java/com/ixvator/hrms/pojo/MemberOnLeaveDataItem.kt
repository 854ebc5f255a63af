/*
 * Describes one leave entry from JSON, using Gson keys, and flattens it into a Parcel.
 * writeToParcel writes the eight fields in declaration order: strings directly, and each Int? as a
 * flag followed by its value. createFromParcel reads them back in the same sequence, because
 * Kotlin evaluates constructor arguments left to right. Adding, removing or reordering a field
 * needs the same change in both methods. Otherwise every later read shifts and decodes the wrong
 * values.
 */
package com.ixvator.hrms.pojo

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

    @field:SerializedName("LEAVE_REQUEST_TYPE")
    val lEAVEREQUESTTYPE: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is preceded by a presence flag (0 = null, 1 = present)
        parcel.writeString(dATE)
        if (oRGID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // oRGID is a val checked against null above, so it smart-casts to a non-null Int here.
            parcel.writeInt(oRGID)
        }
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        parcel.writeString(eMPLOYEENAME)
        if (rEQUESTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTID)
        }
        if (eMPUSERID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPUSERID)
        }
        parcel.writeString(eMPLOYEECODE)
        if (lEAVEREQUESTTYPE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lEAVEREQUESTTYPE)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberOnLeaveDataItem> {
        override fun createFromParcel(parcel: Parcel): MemberOnLeaveDataItem {
            return MemberOnLeaveDataItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the Parcel to fill when reading
         * arrays of items.
         */
        override fun newArray(size: Int): Array<MemberOnLeaveDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
