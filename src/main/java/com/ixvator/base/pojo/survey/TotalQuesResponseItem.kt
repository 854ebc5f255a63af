/*
 * Carries one question's id and its total response count from JSON, each possibly null, and
 * parcels each as a flag followed by the value when it is present.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TotalQuesResponseItem(
    @SerializedName("QUES_ID")
    val qUESID: Int? = null,
    @SerializedName("TOTAL_RESPONSE")
    val tOTALRESPONSE: Int? = null
) : Parcelable {
    // each value is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (qUESID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qUESID)
        }
        if (tOTALRESPONSE == null) {
            parcel.writeInt(0)
            // Returning here skips only the missing total's value, since it is the last field
            // written.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(tOTALRESPONSE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalQuesResponseItem> {
        override fun createFromParcel(parcel: Parcel): TotalQuesResponseItem {
            return TotalQuesResponseItem(parcel)
        }

        override fun newArray(size: Int): Array<TotalQuesResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
