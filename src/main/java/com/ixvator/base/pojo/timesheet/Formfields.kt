/*
 * Wraps the map of time-log form items, each stored under its field key, and makes it Parcelable.
 * The map is written as a presence flag, then its size, then for each entry the key string
 * followed by the item's own parcel data. The constructor reads these back in the same order. It
 * relies on FormFieldItem.CREATOR consuming exactly what FormFieldItem.writeToParcel produced.
 */
package com.ixvator.base.pojo.timesheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.request.FormFieldItem

data class Formfields(
    @SerializedName("Add Time Logs__add_time_logs__7309__1__1")
    val addTimeLogs: HashMap<String, FormFieldItem>? = HashMap()
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null map; otherwise the size and the entries follow
        addTimeLogs = if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            HashMap<String?, FormFieldItem>(size).apply {
                for (i in 0 until size) {
                    // The key is read before its item, matching the order in writeToParcel;
                    // swapping them would misalign every following read.
                    put(parcel.readString(), FormFieldItem.CREATOR.createFromParcel(parcel))
                }
            } as HashMap<String, FormFieldItem>
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        addTimeLogs?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (entry in it) {
                parcel.writeString(entry.key)
                // Values are typed non-null here, so each item writes itself directly with no
                // presence flag of its own.
                entry.value.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Formfields> {
        override fun createFromParcel(parcel: Parcel): Formfields {
            return Formfields(parcel)
        }

        override fun newArray(size: Int): Array<Formfields?> {
            return arrayOfNulls(size)
        }
    }
}
