/*
 * Carries an employee's mobile phone, joining date, reporting-to id and date of birth as parsed by
 * Gson. It parcels them in that order, with a presence flag before the id.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmEmployeeePersonalDetails(
    @SerializedName("MOBILE_PHONE")
    val mOBILEPHONE: String? = null,
    @SerializedName("JOINING_DATE")
    val jOININGDATE: String? = null,
    @SerializedName("REPORTING_TO")
    val rEPORTINGTO: Int? = null,
    @SerializedName("DATE_OF_BIRTH")
    val dATEOFBIRTH: String? = null
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mOBILEPHONE)
        parcel.writeString(jOININGDATE)
        // The let block runs first and writes the flag 1, then the outer writeInt writes the id,
        // so 42 becomes 1, 42. A null id skips the block and writes only 0, which matches the
        // reader's flag check.
        parcel.writeInt(rEPORTINGTO?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeString(dATEOFBIRTH)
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
