/*
 * Unseen-message count for one participant, read by Gson and passed between Android components as
 * a Parcelable. Each of the three nullable Ints is written as a 0/1 flag plus the value when
 * present. CREATOR reads them back in the same order: participant id, count, id.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TribeParticipantUnseenMessage(

    @SerializedName("PARTICIPANT_ID")
    val pARTICIPANTID: Int? = null,

    @SerializedName("MESSAGE_COUNT")
    var mESSAGECOUNT: Int? = null,

    @SerializedName("ID")
    val iD: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (pARTICIPANTID == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pARTICIPANTID)
        }
        if (mESSAGECOUNT == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            // If the value changed to null between the check and this read, this line would throw.
            writeInt(mESSAGECOUNT!!)
        }
        if (iD == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(iD)
        }
    }

    companion object CREATOR : Parcelable.Creator<TribeParticipantUnseenMessage> {
        override fun createFromParcel(parcel: Parcel): TribeParticipantUnseenMessage {
            return TribeParticipantUnseenMessage(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TribeParticipantUnseenMessage?> {
            return arrayOfNulls(size)
        }
    }
}
