/*
 * Request body that marks a policy as viewed and acknowledged, with both status values defaulting
 * to 1, plus its Parcel form. Only POLICY_ID is nullable, so it alone gets a presence flag, and
 * the two status ints are written raw.
 */
package com.ixvator.base.pojo.policies

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PolicyAckRequest(
    @SerializedName("POLICY_ID") val pOLICYID: Int? = null,
    @SerializedName("IS_VIEWED") val iSVIEWED: Int = 1,
    @SerializedName("IS_ACKNOWLEDGED") val iSACKNOWLEDGED: Int = 1
) : Parcelable{

    // The nullable id is written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pOLICYID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pOLICYID)
        }
        parcel.writeInt(iSVIEWED)
        parcel.writeInt(iSACKNOWLEDGED)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyAckRequest> {
        override fun createFromParcel(parcel: Parcel): PolicyAckRequest {
            // Reads in write order: the optional id, then IS_VIEWED, then IS_ACKNOWLEDGED. For
            // example, ints 1, 42, 1, 1 give id 42 with both status values 1.
            return PolicyAckRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PolicyAckRequest?> {
            return arrayOfNulls(size)
        }
    }
}
