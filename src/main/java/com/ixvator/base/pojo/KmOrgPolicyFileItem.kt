/*
 * Describes a policy file entry from JSON: two optional integer ids, a stored file value and the
 * original file name. writeToParcel encodes each nullable Int as a presence flag followed by its
 * value, then the two strings. The private constructor, used by CREATOR, must read the fields in
 * exactly the same order.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmOrgPolicyFileItem(
    @SerializedName("PLID")
    val pLID: Int? = null,
    @SerializedName("PFID")
    val pFID: Int? = null,
    @SerializedName("POLICIES_FILE")
    val pOLICIESFILE: String? = null,
    @SerializedName("ORIGNAL_FILE_NAME")
    val oRIGNALFILENAME: String? = null
) : Parcelable {
    /**
     * These aliases use renamed JVM getters so they don't clash with the getters of the
     * lowercase-prefixed constructor properties; pFID has no alias.
     */
    @get:JvmName("getPLID_") val PLID: Int? get() = pLID
    @get:JvmName("getPOLICIESFILE_") val POLICIESFILE: String? get() = pOLICIESFILE
    @get:JvmName("getORIGNALFILENAME_") val ORIGNALFILENAME: String? get() = oRIGNALFILENAME

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no nullable int, so a 0 flag alone marks null. For example, pLID = 7 writes 1
        // then 7, while null writes only 0.
        if (pLID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pLID)
        }
        if (pFID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pFID)
        }
        // The strings go after both ids, and writeString keeps nulls, so no flag is needed for
        // them.
        parcel.writeString(pOLICIESFILE)
        parcel.writeString(oRIGNALFILENAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmOrgPolicyFileItem> {
        override fun createFromParcel(parcel: Parcel): KmOrgPolicyFileItem {
            return KmOrgPolicyFileItem(parcel)
        }

        override fun newArray(size: Int): Array<KmOrgPolicyFileItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each flag is read before its value, so pLID = null with pFID = 3 reads as 0, then 1, 3.
     * Changing the order here or in writeToParcel would shift every later field.
     */
    private constructor(`in`: Parcel) : this(
        pLID = if (`in`.readInt() == 0) null else `in`.readInt(),
        pFID = if (`in`.readInt() == 0) null else `in`.readInt(),
        pOLICIESFILE = `in`.readString(),
        oRIGNALFILENAME = `in`.readString()
    )
}
