package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One task row of "my tasks" (getTimesheetTaskList). LOGGEDHOURS is hours with the fraction as a
 * percentage of an hour ("2.50" is 2h 30m). isVisible shows the row's selection checkbox and
 * isChecked is its state; neither comes from the server.
 */
data class TimesheetTaskListDataItem(
    @SerializedName("ID") val ID: Int? = null,
    @SerializedName("TASK_CODE") val TASKCODE: String? = null,
    @SerializedName("TASK_NAME") val TASKNAME: String? = null,
    @SerializedName("TASK_TYPE") val TASKTYPE: Int? = null,
    @SerializedName("PRIORITY") val PRIORITY: Int? = null,
    @SerializedName("STATUS_ID") val STATUSID: Int? = null,
    @SerializedName("STATUS_DISPLAY") val STATUSDISPLAY: String? = null,
    @SerializedName("PROJECT_NAME") val PROJECTNAME: String? = null,
    @SerializedName("CLIENT_NAME") val CLIENTNAME: String? = null,
    @SerializedName("DUE_DATE") val DUEDATE: String? = null,
    @SerializedName("ASSIGNEE") val ASSIGNEE: Int? = null,
    @SerializedName("EMPLOYEE_NAME") val EMPLOYEENAME: String? = null,
    @SerializedName("USER_IMAGE_PROFILE") val USERIMAGEPROFILE: String? = null,
    @SerializedName("LOGGED_HOURS") val LOGGEDHOURS: String? = null
) : Parcelable {

    var isVisible: Boolean = false
    var isChecked: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        isVisible = parcel.readByte() != 0.toByte()
        isChecked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeString(TASKCODE)
        parcel.writeString(TASKNAME)
        parcel.writeValue(TASKTYPE)
        parcel.writeValue(PRIORITY)
        parcel.writeValue(STATUSID)
        parcel.writeString(STATUSDISPLAY)
        parcel.writeString(PROJECTNAME)
        parcel.writeString(CLIENTNAME)
        parcel.writeString(DUEDATE)
        parcel.writeValue(ASSIGNEE)
        parcel.writeString(EMPLOYEENAME)
        parcel.writeString(USERIMAGEPROFILE)
        parcel.writeString(LOGGEDHOURS)
        parcel.writeByte(if (isVisible) 1 else 0)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimesheetTaskListDataItem> {
        override fun createFromParcel(parcel: Parcel): TimesheetTaskListDataItem =
            TimesheetTaskListDataItem(parcel)

        override fun newArray(size: Int): Array<TimesheetTaskListDataItem?> = arrayOfNulls(size)
    }
}
