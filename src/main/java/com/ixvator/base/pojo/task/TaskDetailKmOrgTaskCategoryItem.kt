package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The category of a task as the task details give it: its name, colour and id.
 */
data class TaskDetailKmOrgTaskCategoryItem(
    @SerializedName("TASK_COLOR") var TASKCOLOR: String? = null,
    @SerializedName("CATEGORY_NAME") var CATEGORYNAME: String? = null,
    @SerializedName("CATID") var CATID: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TASKCOLOR = parcel.readString(),
        CATEGORYNAME = parcel.readString(),
        CATID = parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(TASKCOLOR)
        parcel.writeString(CATEGORYNAME)
        parcel.writeValue(CATID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaskDetailKmOrgTaskCategoryItem> {
        override fun createFromParcel(parcel: Parcel): TaskDetailKmOrgTaskCategoryItem = TaskDetailKmOrgTaskCategoryItem(parcel)

        override fun newArray(size: Int): Array<TaskDetailKmOrgTaskCategoryItem?> = arrayOfNulls(size)
    }
}
