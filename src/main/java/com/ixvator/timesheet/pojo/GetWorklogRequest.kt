/*
 * Carries the paging and filter parameters of a worklog request. Gson maps each field to the JSON
 * key in its annotation, and Parcelable support lets the object travel in Android bundles.
 * writeToParcel flattens the fields into a fixed sequence of ints and strings, and CREATOR reads
 * that sequence back, so both must list the fields in the same order and with matching types.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetWorklogRequest(@field:SerializedName("page") var page: Int? = null,

                             @field:SerializedName("paginate") var paginate: Int? = null,

                             @field:SerializedName("start_date") var startDate: String? = null,

                             @field:SerializedName("end_date") var endDate: String? = null,

                             @field:SerializedName("logselected") var logSelected: Int? = null,

                             @field:SerializedName("mapped_pending") var mappedPending: Int? = null,

                             @field:SerializedName("self") var self: Int? = null,

                             @field:SerializedName("isMobileview") var isMobileView: Boolean? = null,

                             @field:SerializedName("is_parent_id") var isParentIDs: List<Int> = ArrayList(),

                             @field:SerializedName("withoutlimit") var withoutlimit: Boolean? = null) : Parcelable {
    /**
     * Android finds this companion by the name CREATOR. Its reads mirror writeToParcel step for
     * step, so changing or reordering a field on one side only shifts every later value.
     */
    companion object CREATOR : Parcelable.Creator<GetWorklogRequest> {
        // Each nullable value is preceded by a flag: 0 means null, anything else means a value follows.
        override fun createFromParcel(parcel: Parcel): GetWorklogRequest {
            // Arguments follow the constructor order, which is also the write order. For example,
            // page=2 with paginate=null was written as 1, 2, 0 and reads back as page 2 and
            // paginate null.
            return GetWorklogRequest(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        // Booleans come back from an int, so any nonzero value reads as true.
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } },
                    when (parcel.readInt()) {
                        // Just before this flag, the id list read a count and then that many ints,
                        // so an empty list costs one int and still returns a non-null ArrayList.
                        0 -> null
                        else -> parcel.readInt() != 0
                    })
        }

        override fun newArray(size: Int): Array<GetWorklogRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (page) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The cast is needed because page is a mutable property, which Kotlin will not
                // smart-cast after a null check; the same holds for the casts below.
                parcel.writeInt(page as Int)
            }
        }
        when (paginate) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(paginate as Int)
            }
        }
        // writeString records null itself, so the date strings need no presence flag and
        // readString returns them as written, null included.
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        when (logSelected) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(logSelected as Int)
            }
        }
        when (mappedPending) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(mappedPending as Int)
            }
        }
        when (self) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(self as Int)
            }
        }
        when (isMobileView) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isMobileView as Boolean) 1 else 0)
            }
        }
        // The count goes first so createFromParcel knows how many ints to read; the list is never
        // null, so it needs no flag.
        parcel.writeInt(isParentIDs.size)
        for (id: Int in isParentIDs) {
            parcel.writeInt(id)
        }
        when (withoutlimit) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (withoutlimit as Boolean) 1 else 0)
            }
        }
    }
}
