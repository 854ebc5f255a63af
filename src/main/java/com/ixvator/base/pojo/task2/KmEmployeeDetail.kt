/*
 * Describes one employee by id, name and code, decoded by Gson and passed between Android
 * components as a Parcelable. The id goes into the Parcel as a presence flag plus a value,
 * followed by the two strings, and the Parcel constructor reads them back in that order.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmEmployeeDetail(
    @SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,
    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,
    @SerializedName("EMPLOYEE_CODE")
    val eMPLOYEECODE: String? = null
) : Parcelable {
    /**
     * These are second read-only names for the name and id. JvmName gives their getters distinct
     * JVM names so that they don't clash with the getters generated for eMPLOYEENAME and
     * eMPLOYEEID.
     */
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the value when set
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        parcel.writeString(eMPLOYEENAME)
        parcel.writeString(eMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmEmployeeDetail> {
        override fun createFromParcel(parcel: Parcel): KmEmployeeDetail {
            return KmEmployeeDetail(parcel)
        }

        override fun newArray(size: Int): Array<KmEmployeeDetail?> {
            return arrayOfNulls(size)
        }
    }
}
