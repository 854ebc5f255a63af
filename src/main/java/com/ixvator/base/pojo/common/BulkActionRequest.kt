/*
 * Wraps a list of RequestsBulkActionItem entries, sent to JSON under requests. It is parcelled as
 * an item count followed by each item's own parcel data.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulkActionRequest(
    @SerializedName("requests")
    val requests: List<RequestsBulkActionItem> = ArrayList()
) : Parcelable {
    /**
     * Reads the count first to presize the list, then lets RequestsBulkActionItem.CREATOR read one
     * item per iteration. An empty list parcels as the single int 0 and restores as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            val tmpList = ArrayList<RequestsBulkActionItem>(size)
            repeat(size) { tmpList.add(RequestsBulkActionItem.CREATOR.createFromParcel(parcel)) }
            tmpList
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requests.size)
        for (item in requests) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulkActionRequest> {
        override fun createFromParcel(parcel: Parcel): BulkActionRequest {
            return BulkActionRequest(parcel)
        }

        override fun newArray(size: Int): Array<BulkActionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
