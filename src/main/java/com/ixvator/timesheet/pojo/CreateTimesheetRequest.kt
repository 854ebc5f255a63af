/*
 * Request body pairing a timesheet name with a log list string, sent by Gson under TIMESHEET_NAME,
 * loglist and SOURCE, with source defaulting to android. It is parcelled as three strings in
 * constructor order.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateTimesheetRequest(
    @SerializedName("TIMESHEET_NAME")
    var timesheetName: String? = null,
    @SerializedName("loglist")
    var logList: String? = null,
    @SerializedName("SOURCE")
    val source: String = "android"
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timesheetName)
        dest.writeString(logList)
        dest.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateTimesheetRequest> {
        override fun createFromParcel(parcel: Parcel): CreateTimesheetRequest {
            return CreateTimesheetRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreateTimesheetRequest?> {
            return arrayOfNulls(size)
        }
    }
}
