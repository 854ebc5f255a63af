/*
 * Request body for a page of time logs, filtered by a date range, employee, paging settings and
 * log status, with the fields mapped to snake_case JSON keys. It implements Parcelable by hand.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order: two
 * strings, then four nullable Ints, each sent as a flag and an optional value. CREATOR exposes the
 * Creator where the Android framework looks for it.
 */
package com.ixvator.base.pojo.timesheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyTimelogRequest(
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null,
    @SerializedName("employee_id")
    val employeeId: Int? = null,
    @SerializedName("paginate")
    val paginate: Int? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("log_status")
    val status: Int? = null
) : Parcelable {

    // Each nullable Int is written as a presence flag (0/1) followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The two strings go first, because createFromParcel reads two strings before any flag.
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        if (employeeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employeeId)
        }
        if (paginate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paginate)
        }
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        // The early return only skips the trailing writes, so the output is the same as in the
        // three branches above.
        if (status == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MyTimelogRequest> {
        /**
         * Kotlin evaluates the arguments left to right, so each flag readInt runs before its value
         * readInt and the stream stays aligned with writeToParcel. The last check is written as !=
         * 0 but has the same effect as the others.
         */
        override fun createFromParcel(parcel: Parcel): MyTimelogRequest {
            return MyTimelogRequest(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<MyTimelogRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a plain static field, which Parcelable requires to rebuild
         * instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyTimelogRequest> = Creator()
    }
}
