/*
 * Holds a responder's last, middle and given name as Gson fills them from upper-case JSON keys,
 * and makes the object Parcelable. The Parcel constructor reads three strings in the same order
 * writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RespondedBy(

        @field:SerializedName("EMPLOYEE_LAST_NAME")
        val eMPLOYEELASTNAME: String? = null,

        @field:SerializedName("EMPLOYEE_MIDDLE_NAME")
        val eMPLOYEEMIDDLENAME: String? = null,

        @field:SerializedName("EMPLOYEE_NAME")
        val eMPLOYEENAME: String? = null
) : Parcelable {
    /**
     * Upper-case alias of eMPLOYEENAME. The JvmName rename stops its getter from clashing with the
     * getEMPLOYEENAME getter Kotlin already generates for eMPLOYEENAME.
     */
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    constructor(parcel : Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * The write order must match the constructor's reads, or fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eMPLOYEELASTNAME)
        parcel.writeString(eMPLOYEEMIDDLENAME)
        parcel.writeString(eMPLOYEENAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RespondedBy> {
        override fun createFromParcel(parcel: Parcel): RespondedBy {
            return RespondedBy(parcel)
        }

        override fun newArray(size: Int): Array<RespondedBy?> {
            return arrayOfNulls(size)
        }
    }
}
