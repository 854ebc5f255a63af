/*
 * Holds one task-log record as deserialized by Gson from keys such as TASK_NAME and PROJECT_ID,
 * and lets it be passed between Android components as a Parcelable. writeToParcel flattens the
 * fields in declaration order, and the secondary constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order, so the two must change together.
 * Nullable Int fields use a flag-then-value pair so that null survives the round trip.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a missing JSON key leaves that field null
 * instead of failing; JOBNAME, PARENTID and PROJECTID are Ints while the rest are Strings.
 */
data class TaskLogsItem(
    @SerializedName("ALL_DETAILS") val ALLDETAILS: String? = null,
    @SerializedName("START_TIME") val STARTTIME: String? = null,
    @SerializedName("EMPLOYEE_ID") val EMPLOYEEID: String? = null,
    @SerializedName("DUE_DATE") val DUEDATE: String? = null,
    @SerializedName("TASK_NAME") val TASKNAME: String? = null,
    @SerializedName("logstatus") val logstatus: String? = null,
    @SerializedName("EST_TIME") val ESTTIME: String? = null,
    @SerializedName("REMARKS") val REMARKS: String? = null,
    @SerializedName("PROJECT_NAME") val PROJECTNAME: String? = null,
    @SerializedName("JOB_NAME") val JOBNAME: Int? = null,
    @SerializedName("PARENT_ID") val PARENTID: Int? = null,
    @SerializedName("SUBMITTED_TIME") val SUBMITTEDTIME: String? = null,
    @SerializedName("DATE") val DATE: String? = null,
    @SerializedName("END_TIME") val ENDTIME: String? = null,
    @SerializedName("TIME_SPEND") val TIMESPEND: String? = null,
    @SerializedName("CLIENT_ID") val CLIENTID: String? = null,
    @SerializedName("ASSIGNEE") val ASSIGNEE: String? = null,
    @SerializedName("IS_MAPPED") val ISMAPPED: String? = null,
    @SerializedName("TASK_CODE") val TASKCODE: String? = null,
    @SerializedName("APPROVER_REMARKS") val APPROVERREMARKS: String? = null,
    @SerializedName("PROJECT_ID") val PROJECTID: Int? = null
) : Parcelable {

    /**
     * Declared in the body rather than the primary constructor, so it is left out of the generated
     * equals, hashCode, copy and toString, and writeToParcel does not write it; an instance
     * rebuilt from a parcel starts with null here.
     */
    var logId : String? =null

    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Writes nine strings, then JOBNAME and PARENTID, then nine more strings, then PROJECTID; the
     * reading constructor consumes them in exactly this sequence, so adding or reordering a field
     * here without matching it there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ALLDETAILS)
        parcel.writeString(STARTTIME)
        parcel.writeString(EMPLOYEEID)
        parcel.writeString(DUEDATE)
        parcel.writeString(TASKNAME)
        parcel.writeString(logstatus)
        parcel.writeString(ESTTIME)
        parcel.writeString(REMARKS)
        parcel.writeString(PROJECTNAME)
        // For example, JOBNAME = 7 writes 1 then 7, while null writes only 0, so the reader takes
        // a second int only when the flag is non-zero.
        if (JOBNAME == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(JOBNAME)
        }
        if (PARENTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(PARENTID)
        }
        parcel.writeString(SUBMITTEDTIME)
        parcel.writeString(DATE)
        parcel.writeString(ENDTIME)
        parcel.writeString(TIMESPEND)
        parcel.writeString(CLIENTID)
        parcel.writeString(ASSIGNEE)
        parcel.writeString(ISMAPPED)
        parcel.writeString(TASKCODE)
        parcel.writeString(APPROVERREMARKS)
        if (PROJECTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(PROJECTID)
        }
    }

    /**
     * Zero means the flattened data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android Parcelable framework looks up that static field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<TaskLogsItem> {
        override fun createFromParcel(parcel: Parcel): TaskLogsItem {
            return TaskLogsItem(parcel)
        }

        /**
         * The slots stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<TaskLogsItem?> {
            return arrayOfNulls(size)
        }
    }
}
