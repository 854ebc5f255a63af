/*
 * Holds a file as three strings mapped by Gson (its data, type and name) and makes it Parcelable
 * so it can pass between Android components.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Base64Files(
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The strings are written in constructor order, and the Parcel constructor reads them back in
     * that same order. writeString also carries null values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Base64Files> {
        override fun createFromParcel(parcel: Parcel): Base64Files {
            return Base64Files(parcel)
        }

        override fun newArray(size: Int): Array<Base64Files?> {
            return arrayOfNulls(size)
        }
    }
}
