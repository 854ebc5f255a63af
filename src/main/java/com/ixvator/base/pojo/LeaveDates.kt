/*
 * Carries a start and an end date as nullable strings that Gson maps from same-named keys, and
 * parcels them as two strings in a fixed order. The dates are kept as raw text, and nothing here
 * parses or checks them.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LeaveDates(

    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaveDates> {
        override fun createFromParcel(parcel: Parcel): LeaveDates {
            return LeaveDates(parcel)
        }

        override fun newArray(size: Int): Array<LeaveDates?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads follow the write order, start then end, so swapping either side would swap the two
     * dates.
     */
    private constructor(`in`: Parcel) : this(
        startDate = `in`.readString(),
        endDate = `in`.readString()
    )
}
