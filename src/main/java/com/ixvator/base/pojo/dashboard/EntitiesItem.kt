/*
 * Holds one Gson-mapped record of nullable Int, Double and String fields and copies it through
 * Android Parcels. writeToParcel puts a 1 or 0 presence marker before each Int or Double and
 * writes the value only when it is present, while the two strings go out with no marker. The
 * parcel constructor, reached through CREATOR, must read this same sequence back field by field.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EntitiesItem(

    @SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @SerializedName("LNG")
    val lNG: Double? = null,

    @SerializedName("INCLUDED_COUNT")
    val iNCLUDEDCOUNT: Int? = null,

    @SerializedName("GEO_FENCING_NAME")
    val gEOFENCINGNAME: String? = null,

    @SerializedName("UPDATED_ON")
    val uPDATEDON: String? = null,

    @SerializedName("LOC_ID")
    val lOCID: Int? = null,

    @SerializedName("EXCLUDED_COUNT")
    val eXCLUDEDCOUNT: Int? = null,

    @SerializedName("ID")
    val iD: Int? = null,

    @SerializedName("APPLICABLE_ON")
    val aPPLICABLEON: Int? = null,

    @SerializedName("LAT")
    val lAT: Double? = null,

    @SerializedName("APPLICABLE_TO")
    val aPPLICABLETO: Int? = null
) : Parcelable {

    /**
     * Arguments are positional and follow the write order. For example, a null lNG writes only a
     * 0, so the reader skips readDouble and its next readInt is the INCLUDED_COUNT marker.
     * Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let-elvis yields 1 when the value is present and 0 when it is null.
        parcel.writeInt(oRGID?.let { 1 } ?: 0)
        oRGID?.let { parcel.writeInt(it) }
        parcel.writeInt(lNG?.let { 1 } ?: 0)
        lNG?.let { parcel.writeDouble(it) }
        parcel.writeInt(iNCLUDEDCOUNT?.let { 1 } ?: 0)
        iNCLUDEDCOUNT?.let { parcel.writeInt(it) }
        // No marker here, because writeString and readString carry null themselves.
        parcel.writeString(gEOFENCINGNAME)
        parcel.writeString(uPDATEDON)
        parcel.writeInt(lOCID?.let { 1 } ?: 0)
        lOCID?.let { parcel.writeInt(it) }
        parcel.writeInt(eXCLUDEDCOUNT?.let { 1 } ?: 0)
        eXCLUDEDCOUNT?.let { parcel.writeInt(it) }
        parcel.writeInt(iD?.let { 1 } ?: 0)
        iD?.let { parcel.writeInt(it) }
        parcel.writeInt(aPPLICABLEON?.let { 1 } ?: 0)
        aPPLICABLEON?.let { parcel.writeInt(it) }
        // lAT is written after APPLICABLE_ON rather than beside lNG, which matches its constructor
        // position.
        parcel.writeInt(lAT?.let { 1 } ?: 0)
        lAT?.let { parcel.writeDouble(it) }
        parcel.writeInt(aPPLICABLETO?.let { 1 } ?: 0)
        aPPLICABLETO?.let { parcel.writeInt(it) }
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntitiesItem> {
        override fun createFromParcel(parcel: Parcel): EntitiesItem {
            return EntitiesItem(parcel)
        }

        override fun newArray(size: Int): Array<EntitiesItem?> {
            return arrayOfNulls(size)
        }
    }
}
