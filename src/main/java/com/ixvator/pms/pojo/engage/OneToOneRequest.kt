/*
 * Carries the filter values of a one-to-one request (type, month, meeting status, search text and
 * concern) under upper-case JSON keys mapped by Gson, and flattens them into an Android Parcel so
 * they can pass between components. A Parcel holds no field names, so writeToParcel and
 * createFromParcel must handle the same fields in the same order.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneToOneRequest(@SerializedName("ONE_TO_ONE_TYPE")
                      val oNETOONETYPE: String? = null,
                           @SerializedName("MONTH_FILTER")
                      val mONTHFILTER: Int? = null,
                           @SerializedName("MEETING_STATUS")
                      val mEETINGSTATUS: Int? = null,
                           @SerializedName("SEARCH_QUERY")
                      val sEARCHQUERY: String? = null,
                           @SerializedName("CONCERN")
                      val cONCERN: String? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OneToOneRequest> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                OneToOneRequest(
                        readString(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() != 0) readInt() else null,
                        readString(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<OneToOneRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(oNETOONETYPE)
        // A null month filter takes one int (0), while a value such as 3 takes two ints: 1, then
        // 3.
        if (mONTHFILTER == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mONTHFILTER)
        }
        if (mEETINGSTATUS == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mEETINGSTATUS)
        }
        writeString(sEARCHQUERY)
        writeString(cONCERN)
    }
}
