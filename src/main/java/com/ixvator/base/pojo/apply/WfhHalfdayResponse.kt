/*
 * Describes one work-from-home date range and its half-day flag, which Gson reads from JSON, plus
 * screen state held in the class body. Only the three constructor strings go into the parcel, so
 * dayOption, selected, hALFDAYALLOWED, dayDiff and showPopUp return to their defaults after
 * createFromParcel.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WfhHalfdayResponse(

    @SerializedName("end_date")
    var endDate: String?=null,

    @SerializedName("is_half_day")
    var isHalfDay: String?=null,

    @SerializedName("start_date")
    var startDate: String?=null,
) : Parcelable {
    /** The half-day choice of the row as the request sends it ("0" a full day). */
    @JvmName("isHalfDayValue") fun isHalfDay(): String = isHalfDay ?: "0"
    /**
     * Properties in the class body are left out of the data class's equals, hashCode, toString and
     * copy, so rows with equal dates compare equal whatever their selection.
     */
    var dayOption: MutableList<String> = ArrayList<String>()
    var selected:Boolean?=false
    var hALFDAYALLOWED:Int=1
    var dayDiff:Int?=0
    var showPopUp:Boolean?=false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endDate)
        parcel.writeString(isHalfDay)
        parcel.writeString(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WfhHalfdayResponse> {
        override fun createFromParcel(parcel: Parcel): WfhHalfdayResponse {
            return WfhHalfdayResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WfhHalfdayResponse?> {
            return arrayOfNulls(size)
        }
    }
}
