/*
 * Holds an employee's mobile phone and address as nullable strings mapped by Gson, with upper-case
 * alias getters and a Parcelable form that writes the two strings in a fixed order.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmEmployeeePersonalDetails(
    @SerializedName("MOBILE_PHONE")
    val mOBILEPHONE: String? = null,
    @SerializedName("ADDRESS")
    val aDDRESS: String? = null
) : Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("getMOBILEPHONEAlias") val MOBILEPHONE: String? get() = mOBILEPHONE
    @get:JvmName("getADDRESSAlias") val ADDRESS: String? get() = aDDRESS

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mOBILEPHONE)
        parcel.writeString(aDDRESS)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KmEmployeeePersonalDetails> {
        override fun createFromParcel(parcel: Parcel): KmEmployeeePersonalDetails {
            // Kotlin evaluates arguments left to right, so the first readString fills the phone
            // and the second fills the address, matching writeToParcel. Null strings round-trip as
            // null.
            return KmEmployeeePersonalDetails(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<KmEmployeeePersonalDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KmEmployeeePersonalDetails> = Creator()
    }
}
