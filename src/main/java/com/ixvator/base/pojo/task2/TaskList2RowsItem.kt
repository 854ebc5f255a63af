package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A task of the task lists: its name, start and end date, who assigned it, its status and whether
 * it is overdue. The task detail reads the task and assignment ids (for its files, comments and
 * status changes), the assignee, the category and the remarks from the same row.
 */
data class TaskList2RowsItem(
    @SerializedName("ID") var id: Int? = null,
    @SerializedName("TASK_NAME") var taskname: String? = null,
    @SerializedName("START_DATE") var startdate: String? = null,
    @SerializedName("END_DATE") var enddate: String? = null,
    @SerializedName("ASSIGNED_BY") var assignedby: String? = null,
    @SerializedName("STATUS") var status: Int? = null,
    @SerializedName("IS_OVERDUE") var isoverdue: String? = null,
    @SerializedName("TASK_ID") var taskid: Int? = null,
    @SerializedName("ASSIGN_ID") var assignid: Int? = null,
    @SerializedName("ASSIGNED_TO") var assignedto: String? = null,
    @SerializedName("CATEGORY_NAME") var categoryname: String? = null,
    @SerializedName("REMARKS") var remarks: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readValue(Int::class.java.classLoader) as Int?,
        taskname = parcel.readString(),
        startdate = parcel.readString(),
        enddate = parcel.readString(),
        assignedby = parcel.readString(),
        status = parcel.readValue(Int::class.java.classLoader) as Int?,
        isoverdue = parcel.readString(),
        taskid = parcel.readValue(Int::class.java.classLoader) as Int?,
        assignid = parcel.readValue(Int::class.java.classLoader) as Int?,
        assignedto = parcel.readString(),
        categoryname = parcel.readString(),
        remarks = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(taskname)
        parcel.writeString(startdate)
        parcel.writeString(enddate)
        parcel.writeString(assignedby)
        parcel.writeValue(status)
        parcel.writeString(isoverdue)
        parcel.writeValue(taskid)
        parcel.writeValue(assignid)
        parcel.writeString(assignedto)
        parcel.writeString(categoryname)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaskList2RowsItem> {
        override fun createFromParcel(parcel: Parcel): TaskList2RowsItem = TaskList2RowsItem(parcel)

        override fun newArray(size: Int): Array<TaskList2RowsItem?> = arrayOfNulls(size)
    }
}
