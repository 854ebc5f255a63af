/*
 * Carries the self-review items and a "total" count from JSON, and is Parcelable so it can travel
 * in Android bundles and intents.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ReviewSelfBaseResponse(

    @SerializedName("result")
    val result: List<ReviewSelfResultItem>? = null,

    @SerializedName("total")
    val total: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ReviewSelfResultItem>(size)
            for (i in 0 until size) {
                // Items here have no per-item flag, so the list can hold no nulls, and
                // writeToParcel writes each item directly.
                list.add(ReviewSelfResultItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(result.size)
            for (item in result) {
                item.writeToParcel(parcel, flags)
            }
        }
        // For example, a total of 25 writes 1 then 25, while null writes only 0.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewSelfBaseResponse> {
        override fun createFromParcel(parcel: Parcel): ReviewSelfBaseResponse {
            return ReviewSelfBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReviewSelfBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
