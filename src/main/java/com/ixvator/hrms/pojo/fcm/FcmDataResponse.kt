/*
 * Holds the chat-notification fields that Gson reads from JSON keys such as room_id and
 * sender_name, and lets the object pass between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must agree on field order and encoding. Each nullable Int is
 * written as a presence flag followed by its value, and each String is written directly.
 */
package com.ixvator.hrms.pojo.fcm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FcmDataResponse(

        @field:SerializedName("room_id")
        val roomId: Int? = null,

        @field:SerializedName("room_name")
        val roomName: String? = null,

        @field:SerializedName("sender_name")
        val senderName: String? = null,

        @field:SerializedName("to")
        val to: Int? = null,

        @field:SerializedName("parent_message_id")
        val parent_message_id: Int? = null,

        @field:SerializedName("sender_id")
        val senderId: Int? = null,

        @field:SerializedName("message")
        val message: String? = null,

        @field:SerializedName("type")
        val type: Int? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null Int writes only flag 0. A roomId of 5 writes 1 and then 5, so the reader knows
        // whether to consume a second int.
        if (roomId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roomId)
        }

        // writeString accepts null, so strings need no presence flag.
        parcel.writeString(roomName)
        parcel.writeString(senderName)

        if (to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(to)
        }

        if (parent_message_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parent_message_id)
        }

        if (senderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(senderId)
        }
        parcel.writeString(message)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<FcmDataResponse> {
        override fun createFromParcel(parcel: Parcel): FcmDataResponse {
            // Arguments are evaluated left to right, so the reads happen in constructor order,
            // which must match the write order above. Reordering any field shifts every value
            // after it.
            return FcmDataResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel?.readString(),
                    parcel?.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel?.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives the platform a null-filled array of the requested size to populate when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<FcmDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
