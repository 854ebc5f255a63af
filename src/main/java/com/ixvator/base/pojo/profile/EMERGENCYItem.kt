/*
 * Holds one emergency-contact record parsed by Gson from JSON keys such as EMERGENCY_ADDRESS, and
 * lets Android pass it between components as a Parcelable. The secondary constructor rebuilds an
 * instance from a Parcel by reading fields in exactly the order writeToParcel wrote them. Nullable
 * Int fields travel as a 0/1 presence flag, followed by the value only when the flag is 1.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so JSON keys missing from the response simply stay null after
 * Gson parsing.
 */
data class EMERGENCYItem(

        @field:SerializedName("ALL_DETAILS")
        val aLLDETAILS: String? = null,

        @field:SerializedName("EMPLOYEE_ID")
        val eMPLOYEEID: Int? = null,

        @field:SerializedName("EMERGENCY_ADDRESS")
        val eMERGENCYADDRESS: String? = null,

        @field:SerializedName("DEPENDENT_NAME")
        val dEPENDENTNAME: String? = null,

        @field:SerializedName("CONTACT_EMAIL")
        val cONTACTEMAIL: String? = null,

        @field:SerializedName("RELATIONSHIP")
        val rELATIONSHIP: String? = null,

        @field:SerializedName("CONTACT_NUMBER")
        val cONTACTNUMBER: String? = null,

        @field:SerializedName("BLOOD_GROUP")
        val bLOODGROUP: String? = null,

        @field:SerializedName("EMERJENCY_ID")
        val eMERJENCYID: Int? = null
) : Parcelable {
    /**
     * A flag of 0 yields null without reading a second int; any other flag reads the following int
     * as the value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aLLDETAILS)
        // A null id writes only a 0; an id of 7 writes 1 then 7, which the parcel constructor
        // depends on.
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        parcel.writeString(eMERGENCYADDRESS)
        parcel.writeString(dEPENDENTNAME)
        parcel.writeString(cONTACTEMAIL)
        parcel.writeString(rELATIONSHIP)
        parcel.writeString(cONTACTNUMBER)
        parcel.writeString(bLOODGROUP)
        if (eMERJENCYID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMERJENCYID)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances; newArray returns an all-null array for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<EMERGENCYItem> {
        override fun createFromParcel(parcel: Parcel): EMERGENCYItem {
            return EMERGENCYItem(parcel)
        }

        override fun newArray(size: Int): Array<EMERGENCYItem?> {
            return arrayOfNulls(size)
        }
    }
}
