/*
 * Holds one employee's email, id, business code and employee code, filled by Gson from upper-case
 * JSON keys, and flattens them into an Android Parcel. The parcel constructor must read the fields
 * back in exactly the order writeToParcel writes them.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmpDetails(
    @SerializedName("EMPLOYEE_EMAIL")
    val eMPLOYEEEMAIL: String? = null,
    @SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,
    @SerializedName("BUSINESS_CODE")
    val bUSINESSCODE: Int? = null,
    @SerializedName("EMPLOYEE_CODE")
    val eMPLOYEECODE: String? = null
) : Parcelable {
    /**
     * Second name for the id. JvmName renames its getter because both properties would otherwise
     * compile to the same getEMPLOYEEID method.
     */
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eMPLOYEEEMAIL)
        // A null id writes only a 0 flag, while id 42 writes 1 then 42, and the parcel constructor
        // reads these back as a flag and then a value.
        if (eMPLOYEEID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        if (bUSINESSCODE == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bUSINESSCODE)
        }
        parcel.writeString(eMPLOYEECODE)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EmpDetails> {
        override fun createFromParcel(parcel: Parcel): EmpDetails {
            return EmpDetails(parcel)
        }

        override fun newArray(size: Int): Array<EmpDetails?> {
            return arrayOfNulls(size)
        }
    }
}
