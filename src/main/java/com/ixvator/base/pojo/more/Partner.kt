/*
 * Holds an optional partner name from the "PARTNER_NAME" JSON key and passes it through an Android
 * Parcel as a single string.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Partner(

    @field:SerializedName("PARTNER_NAME")
    val pARTNERNAME: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Partner> {
            override fun createFromParcel(parcel: Parcel): Partner {
                return Partner(
                    pARTNERNAME = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Partner?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A return value of 0 tells the framework that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is needed here, because Parcel's writeString and readString carry null
        // themselves.
        parcel.writeString(pARTNERNAME)
    }
}
