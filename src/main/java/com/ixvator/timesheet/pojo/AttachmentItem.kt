/*
 * Describes one file attached to a task. Gson maps it from upper-case JSON keys, and it is
 * parcelable so it can move between Android components. writeToParcel and the Parcel constructor
 * must agree field by field: nullable ints carry a presence flag, while strings are written
 * directly.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttachmentItem(
    @SerializedName("ORG_ID") val ORGID: Int? = null,
    @SerializedName("IS_DELETED") val ISDELETED: Int? = null,
    @SerializedName("CREATED_AT") val CREATEDAT: String? = null,
    @SerializedName("ATTACHMENT_ID") val ATTACHMENTID: Int? = null,
    @SerializedName("UPLOAD_PATH") val UPLOADPATH: String? = null,
    @SerializedName("TASK_ID") val TASKID: Int? = null,
    @SerializedName("NAME") val NAME: String? = null
) : Parcelable {
    // Nullable ints are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    /**
     * Writes the fields in declaration order. For instance, ORGID 5 with ISDELETED null starts the
     * parcel with the ints 1, 5, 0 before CREATEDAT.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val ORGID = this.ORGID
        if (ORGID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ORGID)
        }
        val ISDELETED = this.ISDELETED
        if (ISDELETED == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ISDELETED)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(CREATEDAT)
        val ATTACHMENTID = this.ATTACHMENTID
        if (ATTACHMENTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ATTACHMENTID)
        }
        parcel.writeString(UPLOADPATH)
        val TASKID = this.TASKID
        if (TASKID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(TASKID)
        }
        parcel.writeString(NAME)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion's name makes it the CREATOR field that Android looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<AttachmentItem> {
        override fun createFromParcel(parcel: Parcel): AttachmentItem {
            return AttachmentItem(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentItem?> {
            return arrayOfNulls(size)
        }
    }
}
