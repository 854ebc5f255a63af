package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A task of the task lists: its name, start and end date, who assigned it, its status and whether
 * it is overdue.
 */
data class TaskList2RowsItem(
    @SerializedName("ID") var id: Int? = null,
    @SerializedName("TASK_NAME") var taskname: String? = null,
    @SerializedName("START_DATE") var startdate: String? = null,
    @SerializedName("END_DATE") var enddate: String? = null,
    @SerializedName("ASSIGNED_BY") var assignedby: String? = null,
    @SerializedName("STATUS") var status: String? = null,
    @SerializedName("IS_OVERDUE") var isoverdue: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readValue(Int::class.java.classLoader) as Int?,
        taskname = parcel.readString(),
        startdate = parcel.readString(),
        enddate = parcel.readString(),
        assignedby = parcel.readString(),
        status = parcel.readString(),
        isoverdue = parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(taskname)
        parcel.writeString(startdate)
        parcel.writeString(enddate)
        parcel.writeString(assignedby)
        parcel.writeString(status)
        parcel.writeValue(isoverdue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaskList2RowsItem> {
        override fun createFromParcel(parcel: Parcel): TaskList2RowsItem = TaskList2RowsItem(parcel)

        override fun newArray(size: Int): Array<TaskList2RowsItem?> = arrayOfNulls(size)
    }
}
