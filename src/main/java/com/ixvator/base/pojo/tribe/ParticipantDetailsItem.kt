/*
 * Holds one employee's profile under upper-case JSON keys, together with a list of
 * TribeRoomParticipantsItem entries, and passes it between Android components as a Parcelable.
 * Strings are written directly, nullable Ints as a presence flag plus value, and the list as a
 * flag, a count and each element's own parcel data. createFromParcel reads these back in exactly
 * that order, so adding or reordering a field means changing both methods together.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ParticipantDetailsItem(

    @field:SerializedName("USER_IMAGE_PROFILE")
    var uSERIMAGEPROFILE: String? = null,

    @field:SerializedName("EMPLOYEE_EMAIL")
    var eMPLOYEEEMAIL: String? = null,

    @field:SerializedName("EMPLOYEE_ID")
    var eMPLOYEEID: Int? = null,

    @field:SerializedName("EMPLOYEE_LAST_NAME")
    var eMPLOYEELASTNAME: String? = null,

    @field:SerializedName("EMPLOYEE_MIDDLE_NAME")
    var eMPLOYEEMIDDLENAME: String? = null,

    @field:SerializedName("DESIGNATION")
    var dESIGNATION: Int? = null,

    @field:SerializedName("EMPLOYEE_NAME")
    var eMPLOYEENAME: String? = null,

    @field:SerializedName("tribe_room_participants")
    var tribeRoomParticipants: List<TribeRoomParticipantsItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Local copies of the mutable properties so they can be smart cast
        val eMPLOYEEID = eMPLOYEEID
        val dESIGNATION = dESIGNATION
        val tribeRoomParticipants = tribeRoomParticipants
        parcel.run {
            writeString(uSERIMAGEPROFILE)
            writeString(eMPLOYEEEMAIL)
            if (eMPLOYEEID == null) writeInt(0) else {
                writeInt(1)
                writeInt(eMPLOYEEID)
            }
            writeString(eMPLOYEELASTNAME)
            writeString(eMPLOYEEMIDDLENAME)
            if (dESIGNATION == null) writeInt(0) else {
                writeInt(1)
                writeInt(dESIGNATION)
            }
            writeString(eMPLOYEENAME)
            // A null list writes only 0; a list of two writes 1, 2, then each element's fields
            // back to back.
            if(tribeRoomParticipants==null) writeInt(0) else {
                writeInt(1)
                writeInt(tribeRoomParticipants.size)
                tribeRoomParticipants.forEach {
                    // Elements write into this same parcel, so their layout must match what
                    // TribeRoomParticipantsItem.CREATOR reads below.
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParticipantDetailsItem> {
        override fun createFromParcel(parcel: Parcel): ParticipantDetailsItem {
            // Arguments are read by position in the write order; readString returns null for
            // strings written as null.
            return ParticipantDetailsItem(parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // This count sizes the list and sets how many element records are consumed; an
                    // empty list comes back as flag 1 and count 0, not as null.
                    val size = parcel.readInt()
                    val list = ArrayList<TribeRoomParticipantsItem>(size)
                    repeat(size) {
                        list.add(
                            TribeRoomParticipantsItem.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                    list
                })
        }

        override fun newArray(size: Int): Array<ParticipantDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
