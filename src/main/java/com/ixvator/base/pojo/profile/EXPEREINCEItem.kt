/*
 * Holds one work-experience record parsed by Gson from JSON keys such as PREV_COMPANY_NAME, and
 * makes it Parcelable so Android can pass it between components. writeToParcel and the parcel
 * constructor must walk the fields in the same sequence: three strings, a flagged int, two
 * strings, a flagged int, a string, then a flagged int. Each nullable Int is written as a presence
 * flag (0 for null, 1 for present), and the value follows only when the flag is 1.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EXPEREINCEItem(

        @field:SerializedName("ALL_DETAILS")
        val aLLDETAILS: String? = null,

        @field:SerializedName("FROM_DATE")
        val fROMDATE: String? = null,

        @field:SerializedName("JOB_DESCRIPTION")
        val jOBDESCRIPTION: String? = null,

        @field:SerializedName("EMPLOYEE_ID")
        val eMPLOYEEID: Int? = null,

        @field:SerializedName("PREV_COMPANY_NAME")
        val pREVCOMPANYNAME: String? = null,

        @field:SerializedName("TO_DATE")
        val tODATE: String? = null,

        @field:SerializedName("EXP_TYPE")
        val eXPTYPE: Int? = null,

        @field:SerializedName("JOB_TITLE")
        val jOBTITLE: String? = null,

        @field:SerializedName("EXPID")
        val eXPID: Int? = null
) : Parcelable {
    /**
     * Reordering or adding a read here without matching writeToParcel shifts every later field, so
     * strings and ints would be read from the wrong slots.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aLLDETAILS)
        parcel.writeString(fROMDATE)
        parcel.writeString(jOBDESCRIPTION)
        // For example, a null employee id takes one int in the parcel, while 42 takes two: 1, then
        // 42.
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        parcel.writeString(pREVCOMPANYNAME)
        parcel.writeString(tODATE)
        // The experience type is encoded the same way, so a null type is restored as null rather
        // than as 0.
        if (eXPTYPE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eXPTYPE)
        }
        parcel.writeString(jOBTITLE)
        if (eXPID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eXPID)
        }
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances; newArray gives a null-filled array for the
     * framework to populate.
     */
    companion object CREATOR : Parcelable.Creator<EXPEREINCEItem> {
        override fun createFromParcel(parcel: Parcel): EXPEREINCEItem {
            return EXPEREINCEItem(parcel)
        }

        override fun newArray(size: Int): Array<EXPEREINCEItem?> {
            return arrayOfNulls(size)
        }
    }
}
