/*
 * Holds an on-duty request for Gson and for Parcel transport, with source defaulting to "android".
 * intervals is a list of string lists, written to the parcel as a count followed by each inner
 * list. file and fileName are declared in the class body, so they are not constructor properties:
 * they are left out of the data-class equals, hashCode and copy, and are not written to the
 * parcel.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.File

data class ApplyOndutyRequestPojo(
    @SerializedName("apply_date")
    val applyDate: String? = null,
    @SerializedName("in_time")
    val inTime: String? = null,
    @SerializedName("out_time")
    val outTime: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("intervals")
    val intervals: MutableList<MutableList<String>> = mutableListOf(),
    @SerializedName("SOURCE")
    val source: String = "android"
) : Parcelable {

    /**
     * Not parceled, so this is null on any instance rebuilt from a Parcel.
     */
    var file: File? = null

    var fileName: String? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<MutableList<String>>().apply {
            // The count matches the size written before the lists. For example, a count of 2 means
            // two createStringArrayList calls, and a null inner list becomes an empty list.
            repeat(parcel.readInt()) {
                add(parcel.createStringArrayList() ?: mutableListOf())
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(applyDate)
            writeString(inTime)
            writeString(outTime)
            writeString(reason)
            // The size goes first because the reader needs it to know how many lists to read.
            writeInt(intervals.size)
            for (interval in intervals) {
                writeStringList(interval)
            }
            // source is written last and read back with a non-null assertion. It is a non-null
            // String, so the read always finds a value.
            writeString(source)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyOndutyRequestPojo> {
        override fun createFromParcel(parcel: Parcel): ApplyOndutyRequestPojo {
            return ApplyOndutyRequestPojo(parcel)
        }

        override fun newArray(size: Int): Array<ApplyOndutyRequestPojo?> {
            return arrayOfNulls(size)
        }
    }

}
