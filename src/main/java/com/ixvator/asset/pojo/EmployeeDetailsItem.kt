/*
 * Carries one employee's contact and organisation details, which Gson maps from upper-case JSON
 * keys, and copies them through an Android Parcel as eight strings. writeToParcel and
 * createFromParcel pair values only by position, so reordering, adding or removing a field must be
 * done on both sides together. Null values are written as null strings and read back as null.
 */
package com.ixvator.asset.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmployeeDetailsItem(
    @SerializedName("MOBILE_PHONE")
    val mOBILEPHONE: String? = null,
    @SerializedName("USER_IMAGE_PROFILE")
    val uSERIMAGEPROFILE: String? = null,
    @SerializedName("DEPARTMENT_NAME")
    val dEPARTMENTNAME: String? = null,
    @SerializedName("EMPLOYEE_EMAIL")
    val eMPLOYEEEMAIL: String? = null,
    @SerializedName("DESIGNATION_NAME")
    val dESIGNATIONNAME: String? = null,
    @SerializedName("REPORTING_MANAGER")
    val rEPORTINGMANAGER: String? = null,
    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,
    @SerializedName("LOCATION_NAME")
    val lOCATIONNAME: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order runs from MOBILE_PHONE first to LOCATION_NAME last.
        dest.writeString(mOBILEPHONE)
        dest.writeString(uSERIMAGEPROFILE)
        dest.writeString(dEPARTMENTNAME)
        dest.writeString(eMPLOYEEEMAIL)
        dest.writeString(dESIGNATIONNAME)
        dest.writeString(rEPORTINGMANAGER)
        dest.writeString(eMPLOYEENAME)
        dest.writeString(lOCATIONNAME)
    }

    class Creator : Parcelable.Creator<EmployeeDetailsItem> {
        /**
         * Kotlin evaluates named arguments in the order they appear here, so the reads match the
         * write order above.
         */
        override fun createFromParcel(parcel: Parcel) = EmployeeDetailsItem(
            mOBILEPHONE = parcel.readString(),
            uSERIMAGEPROFILE = parcel.readString(),
            dEPARTMENTNAME = parcel.readString(),
            eMPLOYEEEMAIL = parcel.readString(),
            dESIGNATIONNAME = parcel.readString(),
            rEPORTINGMANAGER = parcel.readString(),
            eMPLOYEENAME = parcel.readString(),
            lOCATIONNAME = parcel.readString()
        )

        /**
         * Android calls this to size arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<EmployeeDetailsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeDetailsItem> = Creator()
    }
}
