package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttachmentItem(
    @SerializedName("ORG_ID") val oRGID: Int? = null,
    @SerializedName("IS_DELETED") val iSDELETED: Int? = null,
    @SerializedName("CREATED_AT") val cREATEDAT: String? = null,
    @SerializedName("ATTACHMENT_ID") val aTTACHMENTID: Int? = null,
    @SerializedName("UPLOAD_PATH") val uPLOADPATH: String? = null,
    @SerializedName("TASK_ID") val tASKID: Int? = null,
    @SerializedName("NAME") val nAME: String? = null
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
     * The order must mirror the constructor: ORG_ID, IS_DELETED, CREATED_AT, ATTACHMENT_ID,
     * UPLOAD_PATH, TASK_ID, NAME. Nullable ints get a 0/1 flag, while strings rely on writeString
     * to encode null. For example, an item with only NAME set writes 0, 0, null, 0, null, 0, NAME.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val oRGID = this.oRGID
        if (oRGID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oRGID)
        }
        val iSDELETED = this.iSDELETED
        if (iSDELETED == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iSDELETED)
        }
        parcel.writeString(cREATEDAT)
        val aTTACHMENTID = this.aTTACHMENTID
        if (aTTACHMENTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aTTACHMENTID)
        }
        parcel.writeString(uPLOADPATH)
        val tASKID = this.tASKID
        if (tASKID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tASKID)
        }
        parcel.writeString(nAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentItem> {
        override fun createFromParcel(parcel: Parcel): AttachmentItem {
            return AttachmentItem(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentItem?> {
            return arrayOfNulls(size)
        }
    }
}
