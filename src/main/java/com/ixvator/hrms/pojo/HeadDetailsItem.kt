/*
 * Carries one named head with its type and optional amount, filled by Gson and passed between
 * Android components as a Parcelable.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeadDetailsItem(
    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("head_name")
    val headName: String? = null,

    @SerializedName("head_type")
    val headType: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * amount gets an int marker so that null survives the trip: 250.0 is written as 1 then 250.0,
     * and null as just 0. The Parcel constructor reads the fields back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(headName)
        parcel.writeString(headType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeadDetailsItem> {
        override fun createFromParcel(parcel: Parcel): HeadDetailsItem {
            return HeadDetailsItem(parcel)
        }

        override fun newArray(size: Int): Array<HeadDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
