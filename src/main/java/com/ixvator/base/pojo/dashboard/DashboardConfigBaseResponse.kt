/*
 * Carries the Gson-mapped "graph_data" list across Android Parcels: writeToParcel emits the size
 * and then each item, and CREATOR hands the parcel to the secondary constructor, which reads them
 * back in the same order.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DashboardConfigBaseResponse(

    @SerializedName("graph_data")
    val graphData: List<GraphDataItem> = ArrayList()
) : Parcelable {

    // Items are stored as a count followed by each item's own parcel data, without per-item null markers
    constructor(parcel: Parcel) : this(
        ArrayList<GraphDataItem>().apply {
            // A zero count leaves the list empty, and each item consumes exactly the fields its
            // own writeToParcel wrote.
            repeat(parcel.readInt()) { add(GraphDataItem.CREATOR.createFromParcel(parcel)) }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size has to come first so the reader knows how many items follow.
        parcel.writeInt(graphData.size)
        for (item in graphData) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardConfigBaseResponse> {
        override fun createFromParcel(parcel: Parcel): DashboardConfigBaseResponse {
            return DashboardConfigBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<DashboardConfigBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
