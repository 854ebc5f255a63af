/*
 * Holds one nullable abbreviation string, which Gson fills from the CALCULATED_ABBREVIATION key,
 * and lets it travel as a Parcelable. writeToParcel stores that single string, and CREATOR
 * rebuilds the object through the private constructor, which reads the string back.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmLeaveMasterName(
    @SerializedName("CALCULATED_ABBREVIATION")
    var calculatedAbbreviation: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(calculatedAbbreviation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmLeaveMasterName> {
        override fun createFromParcel(parcel: Parcel): KmLeaveMasterName {
            return KmLeaveMasterName(parcel)
        }

        override fun newArray(size: Int): Array<KmLeaveMasterName?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the single string that writeToParcel wrote, so a null abbreviation comes back as null.
     */
    private constructor(`in`: Parcel) : this(
        calculatedAbbreviation = `in`.readString()
    )
}
