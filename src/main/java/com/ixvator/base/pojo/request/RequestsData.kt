/*
 * Carries one page of request results, parsed by Gson from the pages, triggerId and docs keys, and
 * flattens it into a Parcel to pass it between Android components. writeToParcel and
 * createFromParcel must stay in step, in this order: pages, triggerId, the docs count, then each
 * doc's own record.
 */
package com.ixvator.base.pojo.request

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class RequestsData(
    @SerializedName("pages") var pages: Int = 1,
    @SerializedName("triggerId") var triggerId: Int = 1,
    @SerializedName("docs") var docs : List<RequestsResponsePojo> = arrayListOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pages)
        parcel.writeInt(triggerId)
        // The count comes first so createFromParcel knows how many records to read back; two docs
        // give 2, followed by two records.
        parcel.writeInt(docs.size)
        for (doc in docs) {
            doc.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestsData> {
        override fun createFromParcel(parcel: Parcel): RequestsData {
            // Named arguments are evaluated left to right, so triggerId is read after pages and
            // before the docs count, matching the write order.
            val pages: Int = parcel.readInt()
            return RequestsData(
                pages = pages,
                triggerId = parcel.readInt(),
                docs = arrayListOf<RequestsResponsePojo>().apply {
                    val size = parcel.readInt()
                    for (index in 0 until size){
                        add(RequestsResponsePojo.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RequestsData?> {
            return arrayOfNulls(size)
        }
    }
}
