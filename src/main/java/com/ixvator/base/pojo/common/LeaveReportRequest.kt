/*
 * Carries the parameters of a leave report request (download and profile view switches, report and
 * employee ids, and a month filter string), with Gson naming each field, and moves it through
 * Android parcels. Each nullable Boolean or Int is written as a presence flag and then, when
 * present, its value, while the month filter is written as a plain string, so the constructor must
 * read the same sequence in the same order.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LeaveReportRequest(
    @SerializedName("download")
    val download: Boolean? = null,

    @SerializedName("reportId")
    val reportId: Int? = null,

    @SerializedName("monthFilter")
    val monthFilter: String? = null,

    @SerializedName("employee_id")
    val employeeId: Int? = null,

    @SerializedName("profileview")
    val profileview: Boolean? = null,

    ) : Parcelable {
    /**
     * A Boolean is rebuilt from two ints: true was written as 1 then 1, false as 1 then 0, and
     * null as a lone 0, which leaves the second read for the next field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (download == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (download) 1 else 0)
        }
        if (reportId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reportId)
        }
        parcel.writeString(monthFilter)
        if (employeeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(employeeId)
        }
        // Written last, so it must remain the last value read by the parcel constructor.
        if (profileview == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (profileview) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaveReportRequest> =
            object : Parcelable.Creator<LeaveReportRequest> {
                override fun createFromParcel(parcel: Parcel): LeaveReportRequest {
                    return LeaveReportRequest(parcel)
                }

                override fun newArray(size: Int): Array<LeaveReportRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
