/*
 * Holds a nullable department name that Gson fills from DEPARTMENT_NAME and passes it through a
 * Parcel as a single string. CREATOR and the private constructor read that string back in the
 * order it was written.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmOrgDepartment(

    @SerializedName("DEPARTMENT_NAME")
    val dEPARTMENTNAME: String? = null

) : Parcelable {
    /**
     * Kotlin names the JVM getter of both dEPARTMENTNAME and DEPARTMENTNAME getDEPARTMENTNAME, so
     * this alias gets a distinct JVM name to avoid a signature clash.
     */
    @get:JvmName("getDEPARTMENTNAME_") val DEPARTMENTNAME: String? get() = dEPARTMENTNAME

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dEPARTMENTNAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmOrgDepartment> {
        override fun createFromParcel(parcel: Parcel): KmOrgDepartment {
            return KmOrgDepartment(parcel)
        }

        override fun newArray(size: Int): Array<KmOrgDepartment?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(`in`: Parcel) : this(
        dEPARTMENTNAME = `in`.readString()
    )
}
