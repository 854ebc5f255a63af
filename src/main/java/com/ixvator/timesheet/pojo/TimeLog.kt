/*
 * Holds one timesheet entry's date, start time and end time as strings. Gson fills them through
 * the serialized names, and the class is passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same DATE, START_TIME, END_TIME order,
 * or fields come back swapped.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeLog(
    @SerializedName("DATE")
    var DATE: String? = null,
    @SerializedName("START_TIME")
    var STARTTIME: String? = null,
    @SerializedName("END_TIME")
    var ENDTIME: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(DATE)
        dest.writeString(STARTTIME)
        dest.writeString(ENDTIME)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimeLog> {
        override fun createFromParcel(parcel: Parcel): TimeLog {
            // Reads the three strings by position in the order writeToParcel wrote them, and a
            // string written as null reads back as null.
            return TimeLog(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimeLog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeLog> = Creator()
    }
}
