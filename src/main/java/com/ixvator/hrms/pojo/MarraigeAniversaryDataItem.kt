/*
 * Holds one employee record built from JSON by Gson, with the name and an optional nested
 * personal-details object, and lets it pass between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: the flag
 * and nested details first, then the name.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarraigeAniversaryDataItem(

    @field:SerializedName("km_employeee_personal_details")
    val kmEmployeeePersonalDetails: MarraigeAniversaryKmEmployeeePersonalDetails? = null,

    @field:SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable nested value is preceded by a presence flag (0 = null, 1 = present)
        if (kmEmployeeePersonalDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its field into this same parcel, not as a separate
            // Parcelable, so the reader must call the nested CREATOR at exactly this position.
            kmEmployeeePersonalDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(eMPLOYEENAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarraigeAniversaryDataItem> {
        override fun createFromParcel(parcel: Parcel): MarraigeAniversaryDataItem {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // If the flag is 0, the nested read is skipped and the next read is the name.
            return MarraigeAniversaryDataItem(
                if (parcel.readInt() == 0) null
                else MarraigeAniversaryKmEmployeeePersonalDetails.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MarraigeAniversaryDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
