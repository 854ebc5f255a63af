/*
 * Describes one badge definition that Gson reads and that is parcelled by hand. writeToParcel
 * writes the ten fields in declaration order: each nullable Int as a presence flag plus its value,
 * and each String directly. Creator.createFromParcel reads them back in that same order through
 * the constructor's positional arguments. BadgeMasterBaseResponse depends on this layout for its
 * rows.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgesMasterItem(

    @field:SerializedName("CREATED_BY")
    val CREATEDBY: Int? = null,

    @field:SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @field:SerializedName("STATUS")
    val sTATUS: Int? = null,

    @field:SerializedName("DESCRIPTION")
    val DESCRIPTION: String? = null,

    @field:SerializedName("LOGO")
    val LOGO: String? = null,

    @field:SerializedName("CREATED_ON")
    val CREATEDON: String? = null,

    @field:SerializedName("TITLE")
    val TITLE: String? = null,

    @field:SerializedName("ID")
    val ID: Int? = null,

    @field:SerializedName("IS_DEFAULT")
    val iSDEFAULT: Int? = null,

    @field:SerializedName("APPERICATION_REMARKS")
    val APPERICATIONREMARKS: String? = null
) : Parcelable {

    override fun describeContents() = 0
    /**
     * The field order here must match the argument order in createFromParcel; swapping two Int
     * fields would silently swap their values when read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (CREATEDBY == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(CREATEDBY)
        }
        if (oRGID == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(oRGID)
        }
        if (sTATUS == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sTATUS)
        }
        // Strings need no flag because writeString records null itself and readString returns it
        // as null.
        writeString(DESCRIPTION)
        writeString(LOGO)
        writeString(CREATEDON)
        writeString(TITLE)
        if (ID == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ID)
        }
        if (iSDEFAULT == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(iSDEFAULT)
        }
        writeString(APPERICATIONREMARKS)
    }
    class Creator : Parcelable.Creator<BadgesMasterItem> {
        override fun createFromParcel(parcel: Parcel): BadgesMasterItem =

            BadgesMasterItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        override fun newArray(size: Int) = arrayOfNulls<BadgesMasterItem?>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgesMasterItem> = Creator()
    }
}
