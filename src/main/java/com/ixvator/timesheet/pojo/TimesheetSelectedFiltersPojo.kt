/*
 * Carries the timesheet filter selections: seven string filters plus a date type and a date range,
 * mapped to JSON keys by Gson and passed between components as a Parcelable. writeToParcel writes
 * the fields in declaration order. Creator.createFromParcel reads them by position in that same
 * order and passes them straight to the primary constructor.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimesheetSelectedFiltersPojo(
    @SerializedName("Clients") var clients: String? = null,
    @SerializedName("Projects") var projects: String? = null,
    @SerializedName("Task Category") var taskCategory: String? = null,
    @SerializedName("filterTask") var tasks: String? = null,
    @SerializedName("priority") var priority: String? = null,
    @SerializedName("issueType") var issueType: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("dateType") var dateType: Int? = null,
    @SerializedName("startDate") var startDate: String? = null,
    @SerializedName("endDate") var endDate: String? = null
) : Parcelable {

    /**
     * Builds a date-only filter by starting from the defaults, where every field is null, and then
     * setting just the date type and range.
     */
    constructor(
        dateType: Int?,
        startDate: String?,
        endDate: String?
    ) : this() {
        this.dateType = dateType
        this.startDate = startDate
        this.endDate = endDate
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clients)
        dest.writeString(projects)
        dest.writeString(taskCategory)
        dest.writeString(tasks)
        dest.writeString(priority)
        dest.writeString(issueType)
        dest.writeString(status)
        // presence flag, then the value when present
        if (dateType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(dateType!!)
        }
        dest.writeString(startDate)
        dest.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimesheetSelectedFiltersPojo> {
        override fun createFromParcel(parcel: Parcel): TimesheetSelectedFiltersPojo {
            // The nullable Int is rebuilt by reading its flag first. A flag of 0 yields null
            // without using up another int. Otherwise the next int is the date type, so a dateType
            // of 3, written as 1 then 3, reads back as 3.
            return TimesheetSelectedFiltersPojo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimesheetSelectedFiltersPojo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimesheetSelectedFiltersPojo> = Creator()
    }
}
