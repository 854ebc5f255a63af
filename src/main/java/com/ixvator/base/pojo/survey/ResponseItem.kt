/*
 * Holds one answer's tally for a survey question: question id, answer text, count and percent,
 * read by Gson from upper-case JSON keys. Each nullable int is written as a flag int, either 1
 * then the value or just 0, and the Parcel constructor reads all four fields in writeToParcel's
 * order. The upper-case aliases get renamed getters, since QUESID would otherwise compile to the
 * same getQUESID as qUESID.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseItem(
    @SerializedName("QUES_ID")
    val qUESID: Int? = null,

    @SerializedName("ANSWER")
    val aNSWER: String? = null,

    @SerializedName("TOTAL_COUNT")
    val tOTALCOUNT: Int? = null,

    @SerializedName("PERCENT")
    val pERCENT: String? = null
) : Parcelable {
    // The upper-case names the overall result rows read.
    @get:JvmName("getQUESID_") val QUESID: Int? get() = qUESID
    @get:JvmName("getANSWER_") val ANSWER: String? get() = aNSWER
    @get:JvmName("getPERCENT_") val PERCENT: String? get() = pERCENT

    /**
     * Any nonzero flag counts as present here, which matches the 1 written below.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (qUESID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qUESID)
        }
        parcel.writeString(aNSWER)
        if (tOTALCOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tOTALCOUNT)
        }
        parcel.writeString(pERCENT)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseItem> {
        override fun createFromParcel(parcel: Parcel): ResponseItem {
            return ResponseItem(parcel)
        }

        override fun newArray(size: Int): Array<ResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
