/*
 * Holds an end time as a dateTime string and a timeZone string, both optional, mapped from JSON by
 * Gson.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class End(
    @SerializedName("dateTime") val dateTime: String? = null,
    @SerializedName("timeZone") val timeZone: String? = null,
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTime)
        parcel.writeString(timeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<End> {
        override fun createFromParcel(parcel: Parcel): End {
            // Both strings are read in the order they were written, dateTime first. Swapping the
            // reads would swap the two fields.
            return End(parcel.readString(),  parcel.readString())
        }

        override fun newArray(size: Int): Array<End?> {
            return arrayOfNulls(size)
        }
    }

}
