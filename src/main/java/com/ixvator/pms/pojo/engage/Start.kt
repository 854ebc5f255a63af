/*
 * Holds a date-time string and its time zone, read by Gson from the dateTime and timeZone keys and
 * passed through Android parcels.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Start(
    @SerializedName("dateTime")
    val dateTime: String? = null,
    @SerializedName("timeZone")
    val timeZone: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both strings may be null. createFromParcel must read them back in this same order,
        // dateTime first.
        parcel.writeString(dateTime)
        parcel.writeString(timeZone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Start?> = object : Parcelable.Creator<Start?> {
            override fun createFromParcel(parcel: Parcel): Start? {
                return Start(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Start?> {
                return arrayOfNulls(size)
            }
        }
    }
}
