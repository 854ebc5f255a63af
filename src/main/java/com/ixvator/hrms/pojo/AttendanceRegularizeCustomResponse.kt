/*
 * Holds one attendance regularization entry. Gson reads it from snake_case JSON keys, and it can
 * be passed between Android components as a Parcelable. The Parcel constructor reads the six
 * strings in the same order that writeToParcel writes them, then reads the encoded isDone. The
 * CREATOR companion sends createFromParcel to that constructor.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttendanceRegularizeCustomResponse(

    @SerializedName("requested_date")
    var requested_date: String? = null,

    @SerializedName("punch_out_date")
    var punch_out_date: String? = null,

    @SerializedName("punch_in")
    var punch_in: String? = null,

    @SerializedName("punch_out")
    var punch_out: String? = null,

    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("total")
    var total: String? = null,

    @SerializedName("is_done")
    var isDone: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null isDone
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requested_date)
        parcel.writeString(punch_out_date)
        parcel.writeString(punch_in)
        parcel.writeString(punch_out)
        parcel.writeString(reason)
        parcel.writeString(total)
        // Copying isDone into a local lets the compiler smart-cast it, because a mutable property
        // cannot be smart-cast.
        val done = isDone
        if (done == null) {
            parcel.writeInt(0)
        } else {
            // A flag of 1 means a second int follows: true writes 1 then 1, false writes 1 then 0,
            // and null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(if (done) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendanceRegularizeCustomResponse> {
        override fun createFromParcel(parcel: Parcel) = AttendanceRegularizeCustomResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AttendanceRegularizeCustomResponse>(size)
    }
}
