/*
 * Represents one work-experience record whose fields Gson fills from the upper-case JSON keys, and
 * lets that record be passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * walk the nine fields in the same fixed order, so any reordering or new field must change both
 * together. Strings are written directly. Each nullable Int is preceded by a presence marker so
 * that null survives the round trip.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EXPEREINCEItem(
    @SerializedName("ALL_DETAILS") val aLLDETAILS: String? = null,
    @SerializedName("FROM_DATE") val fROMDATE: String? = null,
    @SerializedName("JOB_DESCRIPTION") val jOBDESCRIPTION: String? = null,
    @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @SerializedName("PREV_COMPANY_NAME") val pREVCOMPANYNAME: String? = null,
    @SerializedName("TO_DATE") val tODATE: String? = null,
    @SerializedName("EXP_TYPE") val eXPTYPE: Int? = null,
    @SerializedName("JOB_TITLE") val jOBTITLE: String? = null,
    @SerializedName("EXPID") val eXPID: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.aLLDETAILS)
        parcel.writeString(this.fROMDATE)
        parcel.writeString(this.jOBDESCRIPTION)
        // A 0 marker on its own means null, and a 1 marker is followed by the value, so an
        // EMPLOYEE_ID of 42 writes 1 and then 42.
        if (this.eMPLOYEEID == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.eMPLOYEEID)
        }

        parcel.writeString(this.pREVCOMPANYNAME)
        parcel.writeString(this.tODATE)
        if (this.eXPTYPE == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.eXPTYPE)
        }

        parcel.writeString(this.jOBTITLE)
        if (this.eXPID == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.eXPID)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EXPEREINCEItem> = object : Parcelable.Creator<EXPEREINCEItem> {
            override fun createFromParcel(parcel: Parcel): EXPEREINCEItem {
                // The constructor arguments are positional and are read in the exact order they
                // were written, and each readString or readInt advances the parcel cursor.
                return EXPEREINCEItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        parcel.readInt()
                    }

                    ,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        parcel.readInt()
                    }

                    ,
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        parcel.readInt()
                    })
            }

            override fun newArray(size: Int): Array<EXPEREINCEItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
