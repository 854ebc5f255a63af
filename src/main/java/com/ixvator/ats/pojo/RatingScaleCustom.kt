/*
 * Holds one rating option, a rate label and its description, and parcels them as two strings in a
 * fixed order that createFromParcel reads back.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingScaleCustom(
    @JvmField @SerializedName("RATE") val rate: String? = null,
    @JvmField @SerializedName("DESCRIPTION") val description: String? = null,
) : Parcelable {
    fun getRate(): String? = rate
    fun getDescription(): String? = description

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Either string may be null; writeString and readString carry null through without a flag.
        dest.writeString(rate)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<RatingScaleCustom> {
        override fun createFromParcel(parcel: Parcel): RatingScaleCustom {
            return RatingScaleCustom(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RatingScaleCustom?> {
            return arrayOfNulls(size)
        }
    }
}
