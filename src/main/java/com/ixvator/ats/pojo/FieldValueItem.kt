/*
 * Holds one named field value tagged with a section name, mapped from JSON keys through Gson and
 * passed between Android components through a hand-written Parcelable.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FieldValueItem(
    @SerializedName("SECTION_NAME")
    val sECTIONNAME: String? = null,
    @SerializedName("FIELD_VALUE")
    val fIELDVALUE: String? = null,
    @SerializedName("FIELD_NAME")
    val fIELDNAME: String? = null
) : Parcelable {

    /**
     * Strings go out in constructor order, and createFromParcel reads them back in that same
     * order, so changing one side alone would swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sECTIONNAME)
        parcel.writeString(fIELDVALUE)
        parcel.writeString(fIELDNAME)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FieldValueItem> {
        override fun createFromParcel(parcel: Parcel): FieldValueItem =
            FieldValueItem(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<FieldValueItem?> = arrayOfNulls(size)
    }
}
