/*
 * Holds six optional integers and two optional strings read by Gson from upper-case JSON keys, and
 * lets the record travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * share one fixed layout: the six Ints in constructor order, each behind a presence flag, then the
 * two strings. Both sides must change together when a field is added or reordered, or every later
 * value is read from the wrong slot.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null instead of
 * failing.
 */
data class GraphDataItem(

    @field:SerializedName("CREATED_BY")
    val cREATEDBY: Int? = null,

    @field:SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @field:SerializedName("STATUS")
    val sTATUS: Int? = null,

    @field:SerializedName("SETTING_FOR")
    val sETTINGFOR: Int? = null,

    @field:SerializedName("VERSION")
    val vERSION: Int? = null,

    @field:SerializedName("ID")
    val iD: Int? = null,

    @field:SerializedName("SLUG_NAME")
    val sLUGNAME: String? = null,

    @field:SerializedName("NAME")
    val nAME: String? = null
) : Parcelable {

    // Each nullable Int is written as a presence flag followed by its value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cREATEDBY == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cREATEDBY)
        }
        if (oRGID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(oRGID)
        }
        if (sTATUS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sTATUS)
        }
        if (sETTINGFOR == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sETTINGFOR)
        }
        if (vERSION == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vERSION)
        }
        if (iD == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iD)
        }
        // Strings need no flag of their own because Parcel.writeString records null itself and
        // readString returns it as null.
        dest.writeString(sLUGNAME)
        dest.writeString(nAME)
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphDataItem> {
        override fun createFromParcel(parcel: Parcel): GraphDataItem {
            // Arguments are evaluated left to right, so the reads follow the write order. Each one
            // reads the flag first and then reads a value only when the flag is 1. For example, an
            // ID of 7 is stored as 1,7 and read back as 7, while a null ID is stored as a single
            // 0.
            return GraphDataItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The array starts filled with nulls and is sized for Parcel's array reads.
         */
        override fun newArray(size: Int): Array<GraphDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
