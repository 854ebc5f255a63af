/*
 * Holds a file's data, name and type as nullable strings, mapped by Gson to those keys and carried
 * in Android parcels. writeToParcel writes the three strings in declaration order, and the Parcel
 * constructor reads them back in that same order. Reordering either side would swap values between
 * fields.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PettyExpenseFileItem(

    @SerializedName("data")
    var `data`: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("type")
    var type: String? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PettyExpenseFileItem> {
        override fun createFromParcel(parcel: Parcel): PettyExpenseFileItem {
            return PettyExpenseFileItem(parcel)
        }

        override fun newArray(size: Int): Array<PettyExpenseFileItem?> {
            return arrayOfNulls(size)
        }
    }
}
