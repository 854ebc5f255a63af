/*
 * Holds one named break with its duration, start time and end time. All four are kept as raw
 * strings, with no parsing or checking. Each one can be null and is parcelled as a string.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BreaksItem(
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("end_time") val endTime: String? = null
) : Parcelable {

    /**
     * The four reads must match the write order (duration, start time, name, end time). Swapping
     * either side would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(duration)
        dest.writeString(startTime)
        dest.writeString(name)
        dest.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreaksItem?> {
        override fun createFromParcel(parcel: Parcel?): BreaksItem {
            return BreaksItem(parcel!!)
        }

        override fun newArray(size: Int): Array<BreaksItem?> {
            return arrayOfNulls(size)
        }
    }
}
