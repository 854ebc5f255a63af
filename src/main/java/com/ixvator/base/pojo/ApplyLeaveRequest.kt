/*
 * Holds a leave application as nullable fields whose JSON names come from Gson's SerializedName,
 * and lets it travel inside an Android Parcel. writeToParcel and the Parcel constructor must
 * handle the same seven values in the same order: five strings, then the two nullable Booleans.
 * CREATOR rebuilds each instance through that constructor, so any new field has to be added to
 * both sides at the same position.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplyLeaveRequest(
    @SerializedName("reasons")
    var reasons: String? = null,
    @SerializedName("from_date")
    var fromDate: String? = null,
    @SerializedName("to_date")
    var toDate: String? = null,
    @SerializedName("leave_type")
    var leaveType: String? = null,
    @SerializedName("is_half_day")
    var isHalfDay: String? = null,
    @SerializedName("is_file_required")
    var isFileRequired: Boolean? = null,
    @SerializedName("is_file_attached")
    var isFileAttached: Boolean? = null
) : Parcelable {

    // Nullable booleans are stored as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(reasons)
            writeString(fromDate)
            writeString(toDate)
            writeString(leaveType)
            // isHalfDay is a String, not a Boolean, so it uses writeString like the other text
            // fields and needs no presence flag.
            writeString(isHalfDay)
            // A null value writes only the 0 flag, and the reader then skips the value read. True
            // writes 1,1 and false writes 1,0, so each non-null Boolean takes two ints.
            isFileRequired?.let {
                writeInt(1)
                writeInt(if(isFileRequired!!) 1 else 0)
            } ?: writeInt(0)
            // This must stay after isFileRequired because the constructor reads the two flag pairs
            // in that order.
            isFileAttached?.let {
                writeInt(1)
                writeInt(if(isFileAttached!!) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyLeaveRequest> {
        override fun createFromParcel(parcel: Parcel): ApplyLeaveRequest {
            return ApplyLeaveRequest(parcel)
        }

        override fun newArray(size: Int): Array<ApplyLeaveRequest?> {
            return arrayOfNulls(size)
        }
    }


}
