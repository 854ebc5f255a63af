/*
 * Holds a KRA list that Gson fills from the count and rows keys. As a Parcelable, it writes a 0
 * flag for a null field, or a 1 flag followed by the value. rows is written as its size and then
 * each KraListRowsItem in turn, and CREATOR reads the data back in that same order.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KRAListResponse(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("rows") val rows: List<KraListRowsItem>? = null
): Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KRAListResponse> = object : Parcelable.Creator<KRAListResponse> {
            override fun createFromParcel(source: Parcel): KRAListResponse = KRAListResponse(
                count = if (source.readInt() == 0) null else source.readInt(),
                rows = if (source.readInt() == 0) null else ArrayList<KraListRowsItem>().apply { repeat(source.readInt()) { add(KraListRowsItem.CREATOR.createFromParcel(source)) } }
            )

            override fun newArray(size: Int): Array<KRAListResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (count == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count)
        }
        if (rows == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(rows.size)
            rows.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
