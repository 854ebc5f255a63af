package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One card of the dashboard insights (on leave, on work from home, on duty this month): its
 * title, the request trigger it counts and the people in it.
 */
data class DashboardInsightBaseResponseItem(
    @SerializedName("title") var title: String? = null,
    @SerializedName("triggerId") var triggerId: Int? = null,
    @SerializedName("data") var data: MutableList<DataItem> = mutableListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        triggerId = parcel.readValue(Int::class.java.classLoader) as Int?,
        data = parcel.createTypedArrayList(DataItem.CREATOR) ?: mutableListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(triggerId)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DashboardInsightBaseResponseItem> {
        override fun createFromParcel(parcel: Parcel): DashboardInsightBaseResponseItem = DashboardInsightBaseResponseItem(parcel)

        override fun newArray(size: Int): Array<DashboardInsightBaseResponseItem?> = arrayOfNulls(size)
    }
}
