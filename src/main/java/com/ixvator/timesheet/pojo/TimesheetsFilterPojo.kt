/*
 * Wraps a list of filter items that Gson reads from the key TimesheetsFilterPojo, and passes the
 * list on as a Parcelable.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimesheetsFilterPojo(
    @SerializedName("TimesheetsFilterPojo") val timesheetsFilterPojo: List<TimesheetsFilterPojoItem> = arrayListOf()
) : Parcelable {
    // Items are stored as a count followed by each item's own parcel data
    constructor(parcel: Parcel) : this(
        ArrayList<TimesheetsFilterPojoItem>().apply {
            // The count that writeToParcel writes comes first, and a count of zero gives an empty
            // list.
            val size = parcel.readInt()
            repeat(size) {
                add(TimesheetsFilterPojoItem.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timesheetsFilterPojo.size)
        // Each item writes itself in list order, and the constructor rebuilds the list in that
        // order through TimesheetsFilterPojoItem.CREATOR.
        for (item in timesheetsFilterPojo) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimesheetsFilterPojo> {
        override fun createFromParcel(parcel: Parcel): TimesheetsFilterPojo {
            return TimesheetsFilterPojo(parcel)
        }

        override fun newArray(size: Int): Array<TimesheetsFilterPojo?> {
            return arrayOfNulls(size)
        }
    }
}
