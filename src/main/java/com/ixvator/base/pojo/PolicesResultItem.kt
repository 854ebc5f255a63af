package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A policy category of the organisation: its id, name and how many policies it holds.
 */
data class PolicesResultItem(
    @SerializedName("PCID") var PCID: Int? = null,
    @SerializedName("CATEGORY_NAME") var CATEGORYNAME: String? = null,
    @SerializedName("tptalcount") var tptalcount: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        PCID = parcel.readValue(Int::class.java.classLoader) as Int?,
        CATEGORYNAME = parcel.readString(),
        tptalcount = parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(PCID)
        parcel.writeString(CATEGORYNAME)
        parcel.writeValue(tptalcount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PolicesResultItem> {
        override fun createFromParcel(parcel: Parcel): PolicesResultItem = PolicesResultItem(parcel)

        override fun newArray(size: Int): Array<PolicesResultItem?> = arrayOfNulls(size)
    }
}
