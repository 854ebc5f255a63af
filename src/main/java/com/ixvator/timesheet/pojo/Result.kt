/*
 * Holds one page of task-list results and its paging counts from a JSON response, and makes it
 * Parcelable so it can be passed between Android components. The list is written as a count
 * followed by each item's own parcel form. Each nullable count is then written as a flag and an
 * optional value. createFromParcel reads everything back in the same order, rebuilding the items
 * through TimesheetTaskListDataItem.CREATOR.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("data")
    val data: List<TimesheetTaskListDataItem> = ArrayList(),
    @SerializedName("totalPages")
    val totalPages: Int? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("totalRows")
    val totalRows: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many items follow. An empty list writes only
        // 0.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A flag of 0 means null and no value follows. A flag of 1 is followed by the Int.
        if (totalPages == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalPages)
        }
        if (limit == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        if (totalRows == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalRows)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            return Result(
                mutableListOf<TimesheetTaskListDataItem>().apply {
                    // Rebuilds one item per counted entry. Each item must consume exactly what its
                    // writeToParcel wrote, or the paging flags after the list would be read from
                    // the wrong position.
                    repeat(parcel.readInt()) {
                        add(
                            TimesheetTaskListDataItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
