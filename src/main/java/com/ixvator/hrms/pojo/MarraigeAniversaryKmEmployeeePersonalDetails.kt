/*
 * Holds the anniversary date from the nested JSON object and parcels it as a single nullable
 * string. The outer item calls writeToParcel and CREATOR directly, so this field occupies one slot
 * inline in that parcel.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarraigeAniversaryKmEmployeeePersonalDetails(

    @field:SerializedName("ANNIVERSARY_DATE")
    val aNNIVERSARYDATE: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so no presence flag is needed here.
        parcel.writeString(aNNIVERSARYDATE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarraigeAniversaryKmEmployeeePersonalDetails> {
        override fun createFromParcel(parcel: Parcel): MarraigeAniversaryKmEmployeeePersonalDetails {
            return MarraigeAniversaryKmEmployeeePersonalDetails(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MarraigeAniversaryKmEmployeeePersonalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
