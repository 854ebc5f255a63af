/*
 * Holds one attendance regularization entry as Gson maps it from JSON, with dates, punch times,
 * reason and total kept as raw strings, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must list the fields in the same order, and CREATOR
 * rebuilds instances from that stream.
 */
package com.ixvator.base.pojo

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
    var isDone: Boolean? = false,
) : Parcelable {
    /**
     * isAuto and selected are declared in the body, so they are left out of equals, hashCode, copy
     * and the parcel. An instance rebuilt from a Parcel starts with both set to false.
     */
    var isAuto: Boolean? = false
    var selected: Boolean? = false
    // The screens read these under their other spellings as well.
    @get:JvmName("isSelectedAlias") @set:JvmName("setSelectedAlias") var isSelected: Boolean?
        get() = selected
        set(value) { selected = value }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requested_date)
        parcel.writeString(punch_out_date)
        parcel.writeString(punch_in)
        parcel.writeString(punch_out)
        parcel.writeString(reason)
        parcel.writeString(total)
        // isDone is written as a presence flag followed by a value: true writes 1 then 1, false
        // writes 1 then 0, and null writes only 0. The constructor's last argument reverses this.
        if (isDone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDone == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendanceRegularizeCustomResponse> {
        override fun createFromParcel(parcel: Parcel): AttendanceRegularizeCustomResponse {
            return AttendanceRegularizeCustomResponse(parcel)
        }

        override fun newArray(size: Int): Array<AttendanceRegularizeCustomResponse?> {
            return arrayOfNulls(size)
        }
    }
}
