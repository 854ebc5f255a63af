/*
 * Bundles an optional page number and an optional list of nullable status ids under the Gson keys
 * "page" and "status", and parcels them for Android. Every nullable value is encoded as a 0/1 flag
 * followed by the value when present. createFromParcel reads page first and then the status list,
 * matching the write order.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpdeskStatusRequest(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("status")
    val status: List<Int?>? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val page = page
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page)
        }
        val status = status
        // Status is written last, so returning right after its 0 flag leaves nothing unwritten.
        // For example, page=2 with status=[4, null] gives 1, 2, 1, 2, 1, 4, 0.
        if (status == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(status.size)
        for (value in status) {
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HelpdeskStatusRequest> {
        override fun createFromParcel(parcel: Parcel): HelpdeskStatusRequest = with(parcel) {
            // The flag readInt runs before the value readInt, so an absent page consumes exactly
            // one int.
            val page = if (readInt() == 0) null else readInt()
            var list: ArrayList<Int?>? = null
            if (readInt() != 0) {
                val size = readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each element mirrors the per-value flag written in writeToParcel.
                    list.add(if (readInt() == 0) null else readInt())
                }
            }
            HelpdeskStatusRequest(
                page,
                list
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HelpdeskStatusRequest>(size)
    }
}
