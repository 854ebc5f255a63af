package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One page of the bell notifications: the notifications and the number of pages.
 */
data class Data(
    @SerializedName("pages") var pages: Int? = null,
    @SerializedName("data") var data: MutableList<NotificationItem> = mutableListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        pages = parcel.readValue(Int::class.java.classLoader) as Int?,
        data = parcel.createTypedArrayList(NotificationItem.CREATOR) ?: mutableListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pages)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data = Data(parcel)

        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
