/*
 * Describes one named head with a type and an amount, mapped by Gson from amount, head_name and
 * head_type. It is parcelled with the amount first, then the two strings.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HeadDetailsItem(
    @SerializedName("amount")
    val amount: Double? = 0.0,
    @SerializedName("head_name")
    val headName: String? = null,
    @SerializedName("head_type")
    val headType: String? = null
) : Parcelable {
    /**
     * A leading flag of 0 makes amount null rather than the 0.0 default. Otherwise the next double
     * is read before the name and type strings, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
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
