/*
 * Holds one message payload that Gson fills from the JSON keys named in each SerializedName, and
 * lets it travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order: roomId, roomName, senderName, to,
 * parent_message_id, senderId, message, type, files. Each nullable Int is a presence flag followed
 * by its value, strings go through writeString and readString, and files is a flag, a count, then
 * each element's own parcel data. Android rebuilds instances through CREATOR, which calls the
 * Parcel constructor.
 */
package com.ixvator.base.pojo.fcm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.tribe.TribeFileDataResponse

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
    val type : Int? = null,

    @field:SerializedName("files")
    val files : List<TribeFileDataResponse>? = null,

) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<TribeFileDataResponse>(size)
            for (i in 0 until size) {
                list.add(TribeFileDataResponse.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
    ) {
    }

    /**
     * A null roomId writes a single 0, and the constructor then skips the value read; roomId 5
     * writes 1 then 5. Reordering any step here without the same change in the constructor shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        roomId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(roomName)
        parcel.writeString(senderName)
        to?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parent_message_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        senderId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(message)

        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        // An empty list writes 1 then 0 and comes back as an empty list, not null.
        files?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)

            for (file in it){
                // Elements are written in list order with the caller's flags, and they are read
                // back in that order.
                file.writeToParcel(parcel,flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<FcmDataResponse> {
        override fun createFromParcel(parcel: Parcel): FcmDataResponse {
            return FcmDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<FcmDataResponse?> {
            return arrayOfNulls(size)
        }
    }


}
