/*
 * Wraps the "result" list of review detail items from a JSON response and makes it Parcelable, so
 * the whole list, null entries included, survives being passed between Android components.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ReviewDetailsBaseResponse(

    @SerializedName("result")
    val result: List<ReviewDetailsResultItem?>? = null
) : Parcelable {
    /**
     * Rebuilds the list from its size and then, per slot, a flag that decides between delegating
     * to ReviewDetailsResultItem's creator and storing null; e.g. [x, null] reads 1, 2, 1, x's
     * fields, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ReviewDetailsResultItem?>(size)
            for (i in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else ReviewDetailsResultItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    // The list and each of its items are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result == null) {
            parcel.writeInt(0)
            // Returning early leaves the size out of the parcel, which matches the reader, since
            // it stops after a 0 flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(result.size)
        for (item in result) {
            if (item == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewDetailsBaseResponse> {
        override fun createFromParcel(parcel: Parcel): ReviewDetailsBaseResponse {
            return ReviewDetailsBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReviewDetailsBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
