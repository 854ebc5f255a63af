/*
 * Holds a work-log submission as a Gson-mapped request that can also be passed through an Android
 * Parcel. The Parcel constructor and writeToParcel must handle the three fields in the same order.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddWorklogRequest(
    @SerializedName("log") var log: TimeLog? = null,
    @SerializedName("version") var version: Int? = null,
    @SerializedName("PARENT_ID") var PARENTID: Int? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TimeLog.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * Writes log, then version, then PARENTID, each behind a presence flag. For example, log null,
     * version 3 and PARENTID null give the ints 0, 1, 3, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Local copies are needed for smart casts because the properties are var.
        val log = this.log
        if (log == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            log.writeToParcel(parcel, flags)
        }
        val version = this.version
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        val PARENTID = this.PARENTID
        if (PARENTID == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(PARENTID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets Android find it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<AddWorklogRequest> {
        override fun createFromParcel(parcel: Parcel): AddWorklogRequest {
            return AddWorklogRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddWorklogRequest?> {
            return arrayOfNulls(size)
        }
    }
}
