/*
 * Holds a request-detail response, with attendance entries, expense entries and the request's own
 * details, parsed from JSON by Gson and made Parcelable so it can be passed between Android
 * components. writeToParcel flattens the three fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Both sides must change together, or
 * later fields will be read from the wrong bytes.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each field can be absent. Each list can also hold null elements, which the parcel code keeps in
 * their positions.
 */
data class RequestDetailBaseResponse(
    @SerializedName("attendance_details")
    val attendanceDetails: List<AttendanceDetailsItem?>? = null,

    @SerializedName("expense_data")
    val expenseData: List<ExpenseDataItem?>? = null,

    @SerializedName("request_details")
    val requestDetails: RequestDetails? = null
) : Parcelable {

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field starts with a presence int (0 means null, 1 means present). A list then
        // writes its size, then a 0 or 1 flag before each element. For example, [a, null] writes
        // 1, 2, 1, then a's data, then 0.
        if (attendanceDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list writes 1 then 0, so it comes back as an empty list, not as null.
            dest.writeInt(attendanceDetails.size)
            for (_item in attendanceDetails) {
                if (_item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    _item.writeToParcel(dest, flags)
                }
            }
        }
        if (expenseData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(expenseData.size)
            for (_item in expenseData) {
                if (_item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    _item.writeToParcel(dest, flags)
                }
            }
        }
        // This field is written last, so it must also be read last.
        if (requestDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            requestDetails.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestDetailBaseResponse> = object : Parcelable.Creator<RequestDetailBaseResponse> {
            // Reads the presence flags and sizes in the order written by writeToParcel
            override fun createFromParcel(parcel: Parcel): RequestDetailBaseResponse {
                val attendanceDetails: ArrayList<AttendanceDetailsItem?>?
                if (parcel.readInt() == 0) {
                    attendanceDetails = null
                } else {
                    val size = parcel.readInt()
                    attendanceDetails = ArrayList(size)
                    for (index in 0 until size) {
                        attendanceDetails.add(
                            if (parcel.readInt() == 0) null else AttendanceDetailsItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                val expenseData: ArrayList<ExpenseDataItem?>?
                if (parcel.readInt() == 0) {
                    expenseData = null
                } else {
                    val size = parcel.readInt()
                    expenseData = ArrayList(size)
                    for (index in 0 until size) {
                        expenseData.add(
                            if (parcel.readInt() == 0) null else ExpenseDataItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                val requestDetails =
                    if (parcel.readInt() != 0) RequestDetails.CREATOR.createFromParcel(parcel) else null
                // Lists come back as ArrayList whatever List type was written.
                return RequestDetailBaseResponse(attendanceDetails, expenseData, requestDetails)
            }

            // Array form required by Parcelable.Creator, with every slot null.
            override fun newArray(size: Int): Array<RequestDetailBaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
