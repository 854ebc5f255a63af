/*
 * Wraps a single nullable date-of-birth string read from the "DATE_OF_BIRTH" JSON key and passes
 * it through a Parcel as one string.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BithdayKmEmployeeePersonalDetails(@SerializedName("DATE_OF_BIRTH")
                                             val dATEOFBIRTH: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dATEOFBIRTH)
    }

    companion object CREATOR : Parcelable.Creator<BithdayKmEmployeeePersonalDetails> {
        override fun createFromParcel(parcel: Parcel): BithdayKmEmployeeePersonalDetails {
            // Reads back the one string writeToParcel wrote, so a null date is restored as null
            // and the parcel needs no separate presence flag.
            return BithdayKmEmployeeePersonalDetails(parcel.readString())
        }

        override fun newArray(size: Int): Array<BithdayKmEmployeeePersonalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
