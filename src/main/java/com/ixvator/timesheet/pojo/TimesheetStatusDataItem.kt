/*
 * Holds one status entry that Gson fills from JSON keys such as STATUS, LABEL and COLOR_PALETTE,
 * and lets it be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: STATUS, PARENTSTATUSID, LABEL, ID,
 * COLORPALETTE. CREATOR rebuilds instances through that constructor.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimesheetStatusDataItem(
    @SerializedName("STATUS") val STATUS: Int? = null,
    @SerializedName("PARENT_STATUS_ID") val PARENTSTATUSID: Int? = null,
    @SerializedName("LABEL") val LABEL: String? = null,
    @SerializedName("ID") val ID: Int? = null,
    @SerializedName("COLOR_PALETTE") val COLORPALETTE: String? = null
) : Parcelable {
    /**
     * Returns only the label, so a null LABEL prints as an empty string rather than "null", and no
     * other field appears.
     */
    override fun toString(): String {
        return LABEL ?: ""
    }

    // Nullable ints are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * Each nullable Int is written as a flag then its value, so STATUS=3 writes 1 then 3, while a
     * null STATUS writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (STATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(STATUS)
        }
        if (PARENTSTATUSID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(PARENTSTATUSID)
        }
        // LABEL goes between PARENTSTATUSID and ID because the constructor reads its third
        // argument here.
        parcel.writeString(LABEL)
        if (ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ID)
        }
        parcel.writeString(COLORPALETTE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimesheetStatusDataItem> {
        override fun createFromParcel(parcel: Parcel): TimesheetStatusDataItem {
            return TimesheetStatusDataItem(parcel)
        }

        override fun newArray(size: Int): Array<TimesheetStatusDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
