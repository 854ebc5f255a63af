/*
 * Holds a timeline feed entry that Gson reads from upper-case keys, and makes it Parcelable. The
 * writer emits CREATED_ON first, then FEED_ID, EMPLOYEE_ID and TIMELINE_TYPE, each number as a
 * presence int followed by its value. createFromParcel reads the same sequence, so adding or
 * reordering fields means changing both sides together.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TimelineInfo(
    @SerializedName("CREATED_ON") val CREATED_ON: String? = null,
    @SerializedName("FEED_ID") val FEED_ID: Int? = null,
    @SerializedName("EMPLOYEE_ID") val EMPLOYEE_ID: Int? = null,
    @SerializedName("TIMELINE_TYPE") val TIMELINE_TYPE: Int? = null
) : Parcelable {

    // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Needs no flag, because writeString records null itself and readString returns it.
        parcel.writeString(CREATED_ON)
        if (FEED_ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(FEED_ID)
        }
        if (EMPLOYEE_ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(EMPLOYEE_ID)
        }
        if (TIMELINE_TYPE == null) {
            parcel.writeInt(0)
            // TIMELINE_TYPE is the last field, so this return only skips the value; the reader
            // checks the flag first.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(TIMELINE_TYPE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimelineInfo> {
        override fun createFromParcel(parcel: Parcel): TimelineInfo {
            // Kotlin evaluates these arguments left to right, matching the write order exactly.
            return TimelineInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<TimelineInfo?> {
            return arrayOfNulls(size)
        }
    }
}
