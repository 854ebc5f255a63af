/*
 * Models a request body for creating a task category, with a name and a colour string that Gson
 * serialises under CATEGORY_NAME and TASK_COLOR. It can also travel between components as a
 * Parcelable.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateTaskCategoryRequest(

    @SerializedName("CATEGORY_NAME")
    val cATEGORYNAME: String? = null,

    @SerializedName("TASK_COLOR")
    val tASKCOLOR: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Writes the name before the colour, the same order in which the Parcel constructor reads
     * them, and null values come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cATEGORYNAME)
        parcel.writeString(tASKCOLOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateTaskCategoryRequest> {
        override fun createFromParcel(parcel: Parcel): CreateTaskCategoryRequest {
            return CreateTaskCategoryRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateTaskCategoryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
