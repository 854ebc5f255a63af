/*
 * Holds one page of interview list entries, with optional paging and visibility numbers and an
 * optional list of job designations, mapped from JSON by the Gson field names and passed as a
 * Parcelable. writeToParcel emits the channel list as a size followed by its items, each nullable
 * Int as a 1/0 flag plus its value, and jobDesignation under a flag for the list and another flag
 * for each element. The Parcel constructor must read these values in exactly the same order, so
 * any change to one side must be mirrored on the other.
 */
package com.ixvator.base.pojo.ats

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InterviewListBaseResponse(
    @SerializedName("channellist") val channellist: List<InterviewlistItem> = mutableListOf(),
    @SerializedName("numPages") val numPages: Int? = null,
    @SerializedName("visibility") val visibility: Int? = null,
    @SerializedName("total_rows") val totalRows: Int? = null,
    @SerializedName("jobDesignation") val jobDesignation: List<JobDesignationItem?>? = null

): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<InterviewlistItem>().apply {
            // The channel list is never null, so no presence flag is written, only the size and
            // then the items.
            repeat(parcel.readInt()) {
                add(InterviewlistItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() != 0) {
            // A nonzero outer flag means the list exists. The size follows, and each element
            // carries its own flag so that null entries survive the round trip.
            mutableListOf<JobDesignationItem?>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt().let { if (it == 0) null else JobDesignationItem.CREATOR.createFromParcel(parcel) })
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channellist.size)
        channellist.forEach { it.writeToParcel(parcel, flags) }
        // The three Ints are written in the order numPages, visibility, totalRows, matching the
        // three reads in the constructor.
        parcel.writeInt(numPages?.let {1} ?: 0)
        numPages?.let { parcel.writeInt(it) }
        parcel.writeInt(visibility?.let {1} ?: 0)
        visibility?.let { parcel.writeInt(it) }
        parcel.writeInt(totalRows?.let {1} ?: 0)
        totalRows?.let { parcel.writeInt(it) }
        // A null list writes a single 0. For example, a list holding [item, null] writes 1, 2, 1,
        // the item's bytes, then 0.
        jobDesignation.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeInt(it?.let{1}?:0)
                    it?.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework calls createFromParcel to rebuild an instance from the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<InterviewListBaseResponse> {
        override fun createFromParcel(parcel: Parcel): InterviewListBaseResponse {
            return InterviewListBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<InterviewListBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
