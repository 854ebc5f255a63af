/*
 * Models a chat room record that Gson fills from JSON using the @SerializedName keys, and lets
 * Android components pass it around as a Parcelable. writeToParcel writes fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Nullable Ints and lists start with a 0/1 presence flag, and lists then carry a count
 * followed by each element's own parcel form. The upper-case aliases at the end forward to the
 * generated properties.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomsDetailsItem(
    @SerializedName("CREATED_BY")
    var cREATEDBY: Int? = null,
    @SerializedName("ORG_ID")
    var oRGID: Int? = null,
    @SerializedName("IS_PRIVATE")
    var iSPRIVATE: Int? = null,
    @SerializedName("ROOM_ID")
    var rOOMID: Int? = null,
    @SerializedName("ROOM_NAME")
    var rOOMNAME: String? = null,
    @SerializedName("ROOM_DESCRIPTION")
    var rOOMDESCRIPTION: String? = null,
    @SerializedName("CREATED_ON")
    var cREATEDON: String? = null,
    @SerializedName("IS_GROUP")
    var iSGROUP: Int? = null,

    @SerializedName("tribe_room_participant")
    var tribeRoomParticipant: ArrayList<TribeRoomParticipantItem>? = null,

    @SerializedName("participantDetails")
    var participantDetails: List<ParticipantDetailsItem>? = null

) : Parcelable {

    /**
     * Not written to the parcel, so any unparcelled copy starts again as false.
     */
    var isOnline:Boolean? = false

    companion object CREATOR : Parcelable.Creator<RoomsDetailsItem> {
        override fun createFromParcel(parcel: Parcel): RoomsDetailsItem {
            // Arguments are read by position: four flagged Ints, three strings, one flagged Int,
            // then two flagged lists. For example, the values 1, 42 give CREATED_BY 42, while a
            // lone 0 gives null and the next read begins the next field. For each list, the count
            // is read once before its loop runs.
            return RoomsDetailsItem(
                parcel.let { if(it.readInt() == 0) null else it.readInt() },
                parcel.let { if(it.readInt() == 0) null else it.readInt() },
                parcel.let { if(it.readInt() == 0) null else it.readInt() },
                parcel.let { if(it.readInt() == 0) null else it.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let { if(it.readInt() == 0) null else it.readInt() },
                parcel.let { if(it.readInt() == 0) null else { ArrayList<TribeRoomParticipantItem>().apply { for(i in 0 until it.readInt()) add(TribeRoomParticipantItem.CREATOR.createFromParcel(it)) } } },
                parcel.let { if(it.readInt() == 0) null else { ArrayList<ParticipantDetailsItem>().apply { for(i in 0 until it.readInt()) add(ParticipantDetailsItem.CREATOR.createFromParcel(it)) } } }
            )
        }

        /**
         * Required by Parcelable.Creator so typed arrays of this class can be built; the slots
         * start null.
         */
        override fun newArray(size: Int): Array<RoomsDetailsItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero marks that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence flag; strings are written directly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            if(cREATEDBY == null)
                it.writeInt(0)
            else{
                it.writeInt(1)
                it.writeInt(cREATEDBY!!)
            }
        }
        parcel.let {
            if(oRGID == null)
                it.writeInt(0)
            else{
                it.writeInt(1)
                it.writeInt(oRGID!!)
            }
        }
        parcel.let {
            if(iSPRIVATE == null)
                it.writeInt(0)
            else{
                it.writeInt(1)
                it.writeInt(iSPRIVATE!!)
            }
        }
        parcel.let {
            if(rOOMID == null)
                it.writeInt(0)
            else{
                it.writeInt(1)
                it.writeInt(rOOMID!!)
            }
        }
        // Parcel.writeString records null itself, so readString gives back null without a separate
        // flag.
        parcel.writeString(rOOMNAME)
        parcel.writeString(rOOMDESCRIPTION)
        parcel.writeString(cREATEDON)
        parcel.let {
            if(iSGROUP == null)
                it.writeInt(0)
            else{
                it.writeInt(1)
                it.writeInt(iSGROUP!!)
            }
        }
        parcel.let {
            if(tribeRoomParticipant == null)
                it.writeInt(0)
            else{
                it.writeInt(1)
                // The size goes before the elements so the reader knows how many to read; an empty
                // list writes 1, 0 and comes back as an empty list, not null.
                it.writeInt(tribeRoomParticipant!!.size)
                for(i in 0 until tribeRoomParticipant!!.size)
                    tribeRoomParticipant!![i].writeToParcel(parcel, flags)
            }
        }
        parcel.let {
            // Declared as a List but always rebuilt as an ArrayList when read back.
            if(participantDetails == null)
                it.writeInt(0)
            else{
                it.writeInt(1)
                it.writeInt(participantDetails!!.size)
                for(i in 0 until participantDetails!!.size)
                    participantDetails!![i].writeToParcel(parcel, flags)
            }
        }
    }

    // Upper-case names the chat screens read.
    @get:JvmName("getISGROUP_") @set:JvmName("setISGROUP_") var ISGROUP: Int? get() = iSGROUP; set(value) { iSGROUP = value }
    /**
     * The JvmName overrides give each alias distinct JVM accessors, since getROOMNAME would
     * otherwise clash with the getter generated for rOOMNAME.
     */
    @get:JvmName("getROOMNAME_") @set:JvmName("setROOMNAME_") var ROOMNAME: String? get() = rOOMNAME; set(value) { rOOMNAME = value }
    /**
     * Reads and writes the same rOOMID property, so a change made through either name shows
     * through both.
     */
    @get:JvmName("getROOMID_") @set:JvmName("setROOMID_") var ROOMID: Int? get() = rOOMID; set(value) { rOOMID = value }
}
