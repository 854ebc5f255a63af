/*
 * Holds a Gson-mapped list of request entries and passes it between Android components as a
 * Parcel. writeToParcel emits a count and then each entry. CREATOR reads that count and rebuilds
 * the same number of entries in the same order.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestCountBaseResponse(@SerializedName("requests")
                                    var requests: List<RequestsResponsePojo> = mutableListOf()) : Parcelable{

    // Writes the list size followed by each item, without per-item null markers
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requests.size)
        for (pojo in requests) {
            pojo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestCountBaseResponse> {
        override fun createFromParcel(parcel: Parcel): RequestCountBaseResponse {
            // The count drives the read loop. A written list of 3 entries yields size 3 and three
            // createFromParcel calls. An empty list writes 0 and reads back as an empty list.
            val size = parcel.readInt()
            val list = ArrayList<RequestsResponsePojo>(size)
            repeat(size) {
                list.add(RequestsResponsePojo.CREATOR.createFromParcel(parcel))
            }
            return RequestCountBaseResponse(list)
        }

        override fun newArray(size: Int): Array<RequestCountBaseResponse?> {
            return arrayOfNulls(size)
        }
    }


}
