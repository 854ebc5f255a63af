/*
 * Holds a chat share request that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle title,
 * roomId, chatType, participants, senderId, senderName and sharedMessage in that exact order. Each
 * nullable Int and the list is preceded by a 0 or 1 presence flag. Properties declared in the
 * class body are never parceled.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShareRequestPojo(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("room_id")
    var roomId: Int? = null,
    @SerializedName("chat_type")
    var chatType: Int? = null,
    @SerializedName("participants")
    var participants: ArrayList<TribeRoomParticipantItem>? = null,
    @SerializedName("sender_id")
    var senderId: Int? = null,
    @SerializedName("sender_name")
    var senderName: String? = null,
    @SerializedName("shared_message")
    var sharedMessage: String? = null
) : Parcelable {
    /**
     * Body properties sit outside the data class's equals, hashCode, toString and copy, and they
     * come back as null or an empty list after unparceling.
     */
    var message: String? = null
    var sharedMessageId: Int? = null
    var employeeId: Int? = null
    var employeeName: String? = null
    /**
     * The type is a read-only List, so changing its contents means assigning a new list.
     */
    var uploadFilesArray: List<TribeFileDataResponse> = ArrayList()
    /**
     * Calls the empty primary constructor, so every constructor property stays null.
     */
    constructor(employeeId: Int?, employeeName: String?) : this() {
        this.employeeId = employeeId;
        this.employeeName = employeeName;
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable Int is written as 0 when it is null, or as 1 followed by its value. For example,
     * roomId 42 writes 1 then 42.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (roomId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roomId!!)
        }
        if (chatType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chatType!!)
        }
        // The local copy lets the mutable property smart-cast to non-null. The method writes a
        // flag, then the count, then each participant's own parcel form.
        val participants = this.participants
        if (participants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(participants.size)
            for (element in participants) {
                element.writeToParcel(dest, flags)
            }
        }
        if (senderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(senderId!!)
        }
        dest.writeString(senderName)
        dest.writeString(sharedMessage)
    }

    companion object CREATOR : Parcelable.Creator<ShareRequestPojo> {
        /**
         * Reads must mirror the write order exactly. One mismatch would shift every later value.
         */
        override fun createFromParcel(parcel: Parcel): ShareRequestPojo {
            val title = parcel.readString()
            val roomId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val chatType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val participants = if (parcel.readInt() == 0) {
                null
            } else {
                // The count is read first. For example, a count of 2 reads exactly two
                // participants.
                ArrayList<TribeRoomParticipantItem>().apply {
                    repeat(parcel.readInt()) {
                        add(TribeRoomParticipantItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val senderId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val senderName = parcel.readString()
            val sharedMessage = parcel.readString()
            return ShareRequestPojo(
                title = title,
                roomId = roomId,
                chatType = chatType,
                participants = participants,
                senderId = senderId,
                senderName = senderName,
                sharedMessage = sharedMessage
            )
        }

        /**
         * Required by Parcelable.Creator. Every slot in the returned array starts as null.
         */
        override fun newArray(size: Int): Array<ShareRequestPojo?> {
            return arrayOfNulls(size)
        }
    }
}
