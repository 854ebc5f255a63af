/*
 * Carries three nullable integer fields read from JSON by Gson and passes them through a Parcel.
 * Each field is written as a 0/1 presence flag followed, when present, by its value.
 * createFromParcel reads them back in the same status, type, id order, so reordering either side
 * shifts every later read.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestsBulkActionItem(

    @SerializedName("request_status")
    val requestStatus: Int? = null,

    @SerializedName("request_type")
    val requestType: Int? = null,

    @SerializedName("request_id")
    val requestId: Int? = null

) : Parcelable {
    override fun describeContents() = 0

    /**
     * With only requestId = 7 set, the parcel holds 0, 0, 1, 7, and with all three null it holds
     * 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (requestStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(requestStatus)
        }
        if (requestType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(requestType)
        }
        if (requestId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(requestId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestsBulkActionItem> = object : Parcelable.Creator<RequestsBulkActionItem> {
            override fun createFromParcel(parcel: Parcel): RequestsBulkActionItem {
                return RequestsBulkActionItem(
                    if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RequestsBulkActionItem?> = arrayOfNulls(size)
        }
    }
}
