/*
 * Carries one designation record whose fields Gson fills from upper-case JSON keys, and lets
 * Android pass it between components as a Parcelable. writeToParcel flattens the fields into a
 * parcel in declaration order. CREATOR.createFromParcel rebuilds an equal object by reading them
 * back in that same order, so the two must be changed together.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a JSON object missing any key still builds and
 * leaves that field null.
 */
data class KmOrgDesignation(@SerializedName("CREATED_BY") val cREATEDBY: Int? = null,
                            @SerializedName("ORG_ID") val oRGID: Int? = null,
                            @SerializedName("DESIGNATION_NAME") val dESIGNATIONNAME: String? = null,
                            @SerializedName("BAND") val bAND: String? = null,
                            @SerializedName("MASTER_DESIGNATION_ID") val mASTERDESIGNATIONID: Int? = null,
                            @SerializedName("DESIGNATION_STATUS") val dESIGNATIONSTATUS: Int? = null,
                            @SerializedName("GROUP_NAME") val gROUPNAME: String? = null,
                            @SerializedName("DELETE_STATUS") val dELETESTATUS: Int? = null,
                            @SerializedName("DESIGNATION_ORDER") val dESIGNATIONORDER: Int? = null,
                            @SerializedName("SYSTEM_CODE") val sYSTEMCODE: Int? = null,
                            @SerializedName("CREATED_ON") val cREATEDON: String? = null,
                            @SerializedName("DESIGN_ID") val dESIGNID: Int? = null,
                            @SerializedName("DESIGNATION_CODE") val dESIGNATIONCODE: String? = null,
                            @SerializedName("UPDATE_ON") val uPDATEON: String? = null) : Parcelable {

    /**
     * Each nullable Int is written as a presence flag followed by its value. An ORG_ID of 42
     * becomes 1 then 42, while null becomes a single 0 with no value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cREATEDBY == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cREATEDBY)
        }
        if (oRGID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(oRGID)
        }
        // Strings need no flag because Parcel.writeString records null itself and readString
        // returns it.
        parcel.writeString(dESIGNATIONNAME)
        parcel.writeString(bAND)
        if (mASTERDESIGNATIONID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mASTERDESIGNATIONID)
        }
        if (dESIGNATIONSTATUS == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(dESIGNATIONSTATUS)
        }
        parcel.writeString(gROUPNAME)
        if (dELETESTATUS == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(dELETESTATUS)
        }
        if (dESIGNATIONORDER == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dESIGNATIONORDER)
        }
        if (sYSTEMCODE == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sYSTEMCODE)
        }
        parcel.writeString(cREATEDON)
        if (dESIGNID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(dESIGNID)
        }
        // These two strings end the layout, so a new field must be written here and read at the
        // same position in createFromParcel.
        parcel.writeString(dESIGNATIONCODE)
        parcel.writeString(uPDATEON)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild instances when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<KmOrgDesignation> {
        override fun createFromParcel(parcel: Parcel): KmOrgDesignation {
            // Arguments are positional and must follow the write order exactly. Each flag is read
            // first, and the value is read only when the flag is nonzero, so a mismatch shifts
            // every later field.
            return KmOrgDesignation(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Gives an array of the requested size, with every slot null, for reading arrays of this
         * class.
         */
        override fun newArray(size: Int): Array<KmOrgDesignation?> {
            return arrayOfNulls(size)
        }
    }

}
