/*
 * Holds one page of IJP result items, with an optional page number and total count, mapped from
 * JSON by the Gson field names and passed between Android components as a Parcelable.
 * writeToParcel writes the list size, then each item, then each nullable Int as a presence flag
 * followed by its value. The Parcel constructor reads that same sequence back, so the two must
 * stay in the same order.
 */
package com.ixvator.base.pojo.ats

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IJPBaseResponse(
    @SerializedName("result") val result: List<IJPResultItem> = mutableListOf(),
    @SerializedName("page") val page: Int? = null,
    @SerializedName("totalCount") val totalCount: Int? = null

): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<IJPResultItem>().apply {
            // The count comes first. Each item must consume exactly the bytes its own
            // writeToParcel produced, or page and totalCount are read from the wrong position.
            repeat(parcel.readInt()) {
                add(IJPResultItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result.size)
        result.forEach { it.writeToParcel(parcel, flags) }
        // The flag is 1 for a value and 0 for null. For example, page = 3 writes 1 then 3, while
        // null writes only 0, and the reader then skips the second read.
        parcel.writeInt(page?.let {1} ?: 0)
        page?.let { parcel.writeInt(it) }
        parcel.writeInt(totalCount?.let {1} ?: 0)
        totalCount?.let { parcel.writeInt(it) }
    }

    /**
     * A result of 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IJPBaseResponse> {
        override fun createFromParcel(parcel: Parcel): IJPBaseResponse {
            return IJPBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<IJPBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
