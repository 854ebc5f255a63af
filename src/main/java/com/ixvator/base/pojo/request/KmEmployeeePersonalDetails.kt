/*
 * Holds an employee's phone, address and probation fields, parsed by Gson from the listed JSON
 * keys, and moves them through an Android Parcel as four strings written and read in one fixed
 * order. The phone and the probation confirm date are var, so they can be changed after creation.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmEmployeeePersonalDetails(
    @SerializedName("MOBILE_PHONE")
    var mOBILEPHONE: String? = null,

    @SerializedName("ADDRESS")
    val aDDRESS: String? = null,

    @SerializedName("PROBATION_CONFIRM_DATE")
    var probationConfirmDate: String? = null,

    @SerializedName("PROBATION_PERIOD")
    val probationPeriod: String? = null
) : Parcelable {
    /**
     * Reads the four strings in constructor order, which must match the write order in
     * writeToParcel. A null written by writeString comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mOBILEPHONE)
        parcel.writeString(aDDRESS)
        parcel.writeString(probationConfirmDate)
        parcel.writeString(probationPeriod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmEmployeeePersonalDetails> {
        override fun createFromParcel(parcel: Parcel): KmEmployeeePersonalDetails {
            return KmEmployeeePersonalDetails(parcel)
        }

        override fun newArray(size: Int): Array<KmEmployeeePersonalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
