/*
 * Wraps a list of task categories and parcels it as an item count followed by each
 * TaskCategoryResultItem's fields in list order.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskCategoryList(

    @SerializedName("result")
    val result: MutableList<TaskCategoryResultItem> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(result.size)
        result.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskCategoryList> {
        override fun createFromParcel(parcel: Parcel): TaskCategoryList {
            return TaskCategoryList(
                MutableList(parcel.readInt()) {
                    TaskCategoryResultItem.CREATOR.createFromParcel(parcel)
                } as MutableList
            )
        }

        override fun newArray(size: Int): Array<TaskCategoryList?> {
            return arrayOfNulls(size)
        }
    }
}
