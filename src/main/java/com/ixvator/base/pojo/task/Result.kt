/*
 * Holds one page of task results with its paging counters and converts it to and from an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * totalPages, limit, totalCount, isFirstPage, then the task list. The parcel stores no field
 * names, so each read takes the next int in the stream.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Result(

    @SerializedName("totalPages")
    val totalPages: Int? = null,

    @SerializedName("limit")
    val limit: Int? = null,

    @SerializedName("totalCount")
    val totalCount: Int? = null,

    @SerializedName("isFirstPage")
    val isFirstPage: Boolean? = null,

    @SerializedName("tasks")
    val tasks: List<TasksItem> = mutableListOf()
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0/1) followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (totalPages == null) 0 else {
            dest.writeInt(1)
            totalPages
        })
        dest.writeInt(if (limit == null) 0 else {
            dest.writeInt(1)
            limit
        })
        dest.writeInt(if (totalCount == null) 0 else {
            dest.writeInt(1)
            totalCount
        })
        // The Boolean is stored as an int after its flag, so true becomes 1, 1, false becomes 1,
        // 0, and null becomes a single 0.
        dest.writeInt(if (isFirstPage == null) 0 else {
            dest.writeInt(1)
            if (isFirstPage) 1 else 0
        })
        // The list is length-prefixed, so an empty list writes only 0, and three tasks write 3
        // followed by each task's own fields.
        dest.writeInt(tasks.size)
        tasks.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            // Each nullable value reads its flag first and reads a second int only when the flag
            // is non-zero; for example, the ints 1, 5, 0 give totalPages 5 and limit null.
            return Result(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                List(parcel.readInt()) {
                    parcelableCreator<TasksItem>().createFromParcel(parcel)
                } as MutableList
            )
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
