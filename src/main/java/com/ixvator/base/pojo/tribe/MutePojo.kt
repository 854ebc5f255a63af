/*
 * Holds a room's mute state as filled by Gson and passes it between Android components as a
 * Parcelable; writeToParcel and the CREATOR must handle the fields in the same order.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MutePojo(
    @SerializedName("room_id")
    val roomId: Int? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("is_mute")
    val isMute: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null field writes only a 0 flag; roomId = 5 writes 1 then 5.
            if (roomId == null) writeInt(0) else {
                writeInt(1)
                writeInt(roomId)
            }
            if (status == null) writeInt(0) else {
                writeInt(1)
                writeInt(status)
            }
            if (isMute == null) writeInt(0) else {
                writeInt(1)
                writeInt(isMute)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MutePojo> {
        override fun createFromParcel(parcel: Parcel): MutePojo {
            // Arguments run in declaration order, matching writeToParcel; a nonzero flag makes the
            // next readInt the value, and a 0 flag yields null.
            return MutePojo(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() })
        }

        override fun newArray(size: Int): Array<MutePojo?> {
            return arrayOfNulls(size)
        }
    }
}
