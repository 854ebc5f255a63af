/*
 * Holds one chat message that Gson fills from server JSON keys and that is passed between Android
 * components as a Parcelable. writeToParcel writes the fields in constructor order: nullable Ints
 * as a 0/1 presence flag followed by the value, strings directly, and lists as a count followed by
 * their elements. CREATOR.createFromParcel reads them back in the same order and recurses into
 * replies and reactions, which are themselves messages. The upper-case properties at the end are
 * aliases that read and write the same backing fields.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Constructor parameter order is also the parcel order, so any added or reordered field must
 * change writeToParcel and createFromParcel at the same position. Some JSON keys differ from their
 * property names; for example the key PARENT_SENDER_ID fills SHARED_SENDER_ID.
 */
data class TribeGroupMessageDocsItem(

        @SerializedName("CREATED_BY")
        val cREATEDBY: Int? = null,

        @SerializedName("MESSAGE")
        var mESSAGE: String? = "",

        @SerializedName("IS_DELETED")
        var iSDELETED: Int? = null,

        @SerializedName("IS_REACTION")
        val iSREACTION: Int? = null,

        @SerializedName("ROOM_ID")
        val rOOMID: Int? = null,

        @SerializedName("device_type")
        val deviceType: Int? = 0,

        @SerializedName("IS_LINK")
        val iSLINK: Int? = null,

        @SerializedName("CREATED_ON")
        val cREATEDON: String? = null,

        @SerializedName("ID")
        val iD: Int? = null,

        @SerializedName("PARENT_MESSAGE_ID")
        val pARENTMESSAGEID: Int? = null,

        @SerializedName("IS_PINNED")
        var iSPINNED: Int? = null,

        @SerializedName("IS_EDITED")
        var isEdited: Int? = null,

        @SerializedName("sender_name")
        val senderName: String? = null,

        @SerializedName("type")
        val type: Int? = 0,

        @SerializedName("room_name")
        val roomName: String? = null,

        @SerializedName("sender_id")
        var sender_id: Int? = null,

        @SerializedName("parent_message_id")
        var parent_message_id: Int? = null,

        @SerializedName("grand_parent_message_id")
        var grand_parent_message_id: Int? = null,

        @SerializedName("room_id")
        var room_id: Int? = null,

        @SerializedName("tribe_room")
        var tribe_room: RoomsDetailsItem? = null,

        @SerializedName("replies")
        var replies: MutableList<TribeGroupMessageDocsItem?> = ArrayList(),

        @SerializedName("FILES")
        var files: List<TribeFileDataResponse> = ArrayList(),

        @SerializedName("reactions")
        var reactions: MutableList<TribeGroupMessageDocsItem?> = ArrayList(),

        @SerializedName("IS_SHARED")
        var isShared: Int? = null,

        @SerializedName("PARENT_SENDER_NAME")
        val PARENT_SENDER_NAME: String? = null,

        @SerializedName("PARENT_SENDER_ID")
        val SHARED_SENDER_ID: String? = null,

        @SerializedName("SHARED_MESSAGE_ID")
        val SHARED_MESSAGE_ID: String? = null,

        @SerializedName("SHARED_MESSAGE")
        val SHARED_MESSAGE: String? = null,

        @SerializedName("SHARED_FILES")
        var sharedfiles: List<TribeFileDataResponse> = ArrayList(),

        @SerializedName("TAGGED_USERS")
        val tAGGEDUSERS: String? = null

) : Parcelable {
    // These three are body properties, not constructor parameters, so they are left out of equals,
    // hashCode, copy and the parcel. After a round trip they return to null, null and true.
    var isSameUser: Boolean? = null;
    var timeDifference: Long? = null;
    var isDateDifferent: Boolean? = true;

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: cREATEDBY = 42 writes 1 then 42, while null writes only 0. The reader consumes
        // the second int only when the flag is nonzero.
        cREATEDBY?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // writeString carries null itself, so strings need no flag, and a null mESSAGE comes back
        // null rather than the "" default.
        parcel.writeString(mESSAGE)
        iSDELETED?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        iSREACTION?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        rOOMID?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        deviceType?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        iSLINK?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(cREATEDON)
        iD?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        pARENTMESSAGEID?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        iSPINNED?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        isEdited?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(senderName)
        type?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(roomName)
        sender_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parent_message_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        grand_parent_message_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        room_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // The nested room is written inline after its flag, and the reader hands the parcel to
        // RoomsDetailsItem.CREATOR, so that class's write and read must consume the same bytes.
        tribe_room?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        // Entries may be null, so each one gets its own flag. Example: [a, null] writes 2, then 1
        // followed by a's fields, then 0.
        parcel.writeInt(replies.size)
        for (item in replies) {
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        // files holds non-null elements, so entries are written back to back with no per-entry
        // flag.
        parcel.writeInt(files.size)
        for (response in files) {
            response.writeToParcel(parcel, flags)
        }
        // Same layout as replies: a count, then a flag and a recursive write for each entry.
        parcel.writeInt(reactions.size)
        for (item in reactions) {
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        // isShared follows reactions, so the reader must finish all reaction entries before
        // reading this flag.
        isShared?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(PARENT_SENDER_NAME)
        parcel.writeString(SHARED_SENDER_ID)
        parcel.writeString(SHARED_MESSAGE_ID)
        parcel.writeString(SHARED_MESSAGE)
        // Same count-then-elements layout as files, with no per-entry flag.
        parcel.writeInt(sharedfiles.size)
        for (response in sharedfiles) {
            response.writeToParcel(parcel, flags)
        }
        // Last field written, so it is also the last argument read.
        parcel.writeString(tAGGEDUSERS)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // A companion named CREATOR gives the outer class a static CREATOR field, which Android looks
    // up to rebuild the object.
    companion object CREATOR : Parcelable.Creator<TribeGroupMessageDocsItem> {
        override fun createFromParcel(parcel: Parcel): TribeGroupMessageDocsItem {
            // Arguments are positional and Kotlin evaluates them left to right, which gives the
            // same sequential read order as the writes above.
            return TribeGroupMessageDocsItem(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else RoomsDetailsItem.CREATOR.createFromParcel(parcel),
                    ArrayList<TribeGroupMessageDocsItem?>().apply {
                        // Reads the count, then for each entry a flag and, when it is 1, a full
                        // nested message, mirroring the replies write.
                        val listSize = parcel.readInt()
                        for (i in 0 until listSize) {
                            add( if (parcel.readInt() == 0) null else TribeGroupMessageDocsItem.createFromParcel(parcel))
                        }
                    },
                    ArrayList<TribeFileDataResponse>().apply {
                        // No flag is read here, matching the unflagged file writes.
                        val listSize = parcel.readInt()
                        for (i in 0 until listSize) {
                            add(TribeFileDataResponse.CREATOR.createFromParcel(parcel))
                        }
                    },

                    ArrayList<TribeGroupMessageDocsItem?>().apply {
                        // Reactions are read after files, matching the write order.
                        val listSize = parcel.readInt()
                        for (i in 0 until listSize) {
                            add( if (parcel.readInt() == 0) null else TribeGroupMessageDocsItem.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ArrayList<TribeFileDataResponse>().apply{
                        // Shared files come after the four shared strings and before the final
                        // tagged-users string.
                        val listSize = parcel.readInt()
                        for (i in 0 until listSize) {
                            add(TribeFileDataResponse.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString())

        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TribeGroupMessageDocsItem?> {
            return arrayOfNulls(size)
        }
    }



    // Upper-case names the chat screens read.
    @get:JvmName("getID_") val ID: Int? get() = iD
    // The getter and setter of MESSAGE and of mESSAGE would both compile to getMESSAGE and
    // setMESSAGE, so JvmName renames these to avoid a JVM signature clash. Writes through MESSAGE
    // go to mESSAGE and so reach the parcel and equals.
    @get:JvmName("getMESSAGE_") @set:JvmName("setMESSAGE_") var MESSAGE: String? get() = mESSAGE; set(value) { mESSAGE = value }
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getCREATEDBY_") val CREATEDBY: Int? get() = cREATEDBY
    @get:JvmName("getROOMID_") val ROOMID: Int? get() = rOOMID
    @get:JvmName("getPARENTMESSAGEID_") val PARENTMESSAGEID: Int? get() = pARENTMESSAGEID
    // The setter writes straight into iSPINNED, so it changes the same state that equals and
    // writeToParcel see.
    @get:JvmName("getISPINNED_") @set:JvmName("setISPINNED_") var ISPINNED: Int? get() = iSPINNED; set(value) { iSPINNED = value }
    // The same write-through applies here, into iSDELETED.
    @get:JvmName("getISDELETED_") @set:JvmName("setISDELETED_") var ISDELETED: Int? get() = iSDELETED; set(value) { iSDELETED = value }
    // Read-only alias; tAGGEDUSERS is a val, so there is no setter.
    @get:JvmName("getTAGGEDUSERS_") val TAGGEDUSERS: String? get() = tAGGEDUSERS
}
