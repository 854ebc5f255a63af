/*
 * Carries a nullable request status, a nullable rm flag and a nullable list of ints, serialized to
 * JSON and parcelled field by field. Each field is preceded by an int presence flag, and the
 * reader reads the flag before the value in the same order.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulkApprovalRequestExpense(
    @SerializedName("request_status")
    val requestStatus: Int? = null,
    @SerializedName("rm")
    val rm: Boolean? = null,
    @SerializedName("list")
    val list: List<Int>? = null
) : Parcelable {
    /**
     * A 0 flag gives null without reading further; rm is stored as an int where any nonzero value
     * restores as true. For the list, the size comes first, then that many ints.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            val tmpList = ArrayList<Int>(size)
            repeat(size) { tmpList.add(parcel.readInt()) }
            tmpList
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (requestStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestStatus)
        }
        if (rm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: rm = false writes 1, 0, meaning present and false, which differs from null,
            // written as a single 0.
            parcel.writeInt(if (rm) 1 else 0)
        }
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty but non-null list writes 1, 0 and restores as an empty list rather than
            // null.
            parcel.writeInt(list.size)
            for (number in list) {
                parcel.writeInt(number)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulkApprovalRequestExpense> {
        override fun createFromParcel(parcel: Parcel): BulkApprovalRequestExpense {
            return BulkApprovalRequestExpense(parcel)
        }

        override fun newArray(size: Int): Array<BulkApprovalRequestExpense?> {
            return arrayOfNulls(size)
        }
    }
}
