package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.profile.DynamicResponse
import kotlinx.parcelize.parcelableCreator

/**
 * One filter of the task list ("Clients", "Status", "Date Type", ...) with the values the user can
 * tick. filterCount is how many values were ticked when the filter sheet was last applied.
 */
data class TimesheetsFilterPojoItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("values") val values: List<DynamicResponse>? = null
) : Parcelable {

    var filterCount: Int = 0

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(parcelableCreator<DynamicResponse>())
    ) {
        filterCount = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeTypedList(values)
        parcel.writeInt(filterCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimesheetsFilterPojoItem> {
        override fun createFromParcel(parcel: Parcel): TimesheetsFilterPojoItem =
            TimesheetsFilterPojoItem(parcel)

        override fun newArray(size: Int): Array<TimesheetsFilterPojoItem?> = arrayOfNulls(size)
    }
}
