/*
 * Carries an overtime request's date, times, remark and time as nullable strings, keyed for JSON
 * by SerializedName and passed between Android components as a Parcelable.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplyOverTimeRequest(
    @SerializedName("apply_date")
    var applyDate: String? = null,
    @SerializedName("end_time")
    var endTimme: String? = null,
    @SerializedName("remark")
    var remark: String? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("time")
    var time: String? = null

) : Parcelable {

    /**
     * Starts from the all-null default and fills each field in exactly the order writeToParcel
     * writes them; swapping two reads would put, say, the end time into applyDate.
     */
    constructor(parcel: Parcel) : this() {
        applyDate = parcel.readString()
        endTimme = parcel.readString()
        remark = parcel.readString()
        startTime = parcel.readString()
        time = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyDate)
        parcel.writeString(endTimme)
        parcel.writeString(remark)
        parcel.writeString(startTime)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object as the static CREATOR field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ApplyOverTimeRequest> {
        override fun createFromParcel(parcel: Parcel): ApplyOverTimeRequest {
            return ApplyOverTimeRequest(parcel)
        }

        override fun newArray(size: Int): Array<ApplyOverTimeRequest?> {
            return arrayOfNulls(size)
        }
    }

}
