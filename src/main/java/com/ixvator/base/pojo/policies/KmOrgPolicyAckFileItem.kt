/*
 * Carries one policy file record, made of two nullable ids and two file-name strings, and converts
 * it to and from a Parcel. The write order pLID, pFID, POLICIES_FILE, ORIGNAL_FILE_NAME must match
 * the read order in createFromParcel, or values land in the wrong fields.
 */
package com.ixvator.base.pojo.policies

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmOrgPolicyAckFileItem(
    @SerializedName("PLID") val pLID: Int? = null,
    @SerializedName("PFID") val pFID: Int? = null,
    @SerializedName("POLICIES_FILE") val pOLICIESFILE: String? = null,
    @SerializedName("ORIGNAL_FILE_NAME") val oRIGNALFILENAME: String? = null
) : Parcelable{

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These properties are vals, so the smart cast works without copying them into a local.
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
        parcel.writeString(pOLICIESFILE)
        parcel.writeString(oRIGNALFILENAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmOrgPolicyAckFileItem> {
        override fun createFromParcel(parcel: Parcel): KmOrgPolicyAckFileItem {
            // A flag of 0 yields null without reading another int, and any other flag reads the
            // next int as the value. For example, ints 0, 1, 7 give a null pLID and a pFID of 7.
            return KmOrgPolicyAckFileItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KmOrgPolicyAckFileItem?> {
            return arrayOfNulls(size)
        }
    }
}
