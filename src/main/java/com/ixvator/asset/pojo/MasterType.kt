/*
 * Holds seven master-data fields that Gson fills from the JSON keys in @SerializedName, and lets
 * the object pass between Android components as a Parcelable. writeToParcel writes the five
 * nullable ints as a presence flag plus value, then the two strings. The Parcel constructor reads
 * them back in exactly that sequence, so the two must be changed together. CREATOR is the entry
 * point Android uses to rebuild the object through that constructor.
 */
package com.ixvator.asset.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MasterType(
    @SerializedName("ASSETS_LOCATION") val aSSETSLOCATION: Int? = null,
    @SerializedName("ASSETS_TYPE") val aSSETSTYPE: Int? = null,
    @SerializedName("EMPLOYEE") val eMPLOYEE: Int? = null,
    @SerializedName("ASSETS_CATEGORY") val aSSETSCATEGORY: Int? = null,
    @SerializedName("ASSETS_ENTITY") val aSSETSENTITY: Int? = null,
    @SerializedName("ASSETS_STATUS") val aSSETSSTATUS: String? = null,
    @SerializedName("department") val department: String? = null
) : Parcelable {
    // Nullable ints are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Write order must match the Parcel constructor field by field: a null aSSETSLOCATION writes
     * only 0, so the reader skips the value read and takes the next int as the ASSETS_TYPE flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (aSSETSLOCATION == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aSSETSLOCATION)
        }
        if (aSSETSTYPE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aSSETSTYPE)
        }
        if (eMPLOYEE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEE)
        }
        if (aSSETSCATEGORY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aSSETSCATEGORY)
        }
        if (aSSETSENTITY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aSSETSENTITY)
        }
        // Strings need no flag because writeString accepts null and readString returns it.
        parcel.writeString(aSSETSSTATUS)
        parcel.writeString(department)
    }

    /**
     * 0 means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterType> {
        override fun createFromParcel(parcel: Parcel): MasterType {
            return MasterType(parcel)
        }

        override fun newArray(size: Int): Array<MasterType?> {
            return arrayOfNulls(size)
        }
    }

}
