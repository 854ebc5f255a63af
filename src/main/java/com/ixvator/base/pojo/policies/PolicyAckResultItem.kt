/*
 * Holds one policy acknowledgement record, filled from JSON through the serialized names, and
 * turns it into an Android Parcel and back. writeToParcel and the Parcel constructor must handle
 * the fields in the same order. Each nullable Int is sent as a 0/1 presence flag, followed by the
 * value only when present. The file list is sent as a count followed by each item's own parcel
 * form.
 */
package com.ixvator.base.pojo.policies

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicyAckResultItem(
    @SerializedName("POLICIES_NAME")
    val pOLICIESNAME: String?=null,
    @SerializedName("IS_ACKNOWLEDGE_MANDATORY")
    val iSACKNOWLEDGEMANDATORY: Int?=null,
    @SerializedName("HAS_FORCE_ACKNOWLEDGE")
    val hASFORCEACKNOWLEDGE: Int?=null,
    @SerializedName("km_org_policy_file")
    val kmOrgPolicyFile: List<KmOrgPolicyAckFileItem> = arrayListOf(),
    @SerializedName("CREATED_ON")
    val cREATEDON: String?=null,
    @SerializedName("ID")
    val iD: Int?=null,
    @SerializedName("PCID")
    val pCID: Int?=null,
    @SerializedName("POLICY_DOWNLOAD")
    val pOLICYDOWNLOAD: Int?=null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later read. A flag of 0 gives null and reads no value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        ArrayList<KmOrgPolicyAckFileItem>().apply {
            // The count written first decides how many items are rebuilt, so a count of 0 leaves
            // the list empty.
            repeat(parcel.readInt()) {
                add(KmOrgPolicyAckFileItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readInt().let { if ( it == 0) null else parcel.readInt() },
        parcel.readInt().let { if ( it == 0) null else parcel.readInt() },
        parcel.readInt().let { if ( it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pOLICIESNAME)
        // A null value writes only 0, while 5 writes 1 then 5, which the constructor reads back as
        // 5.
        if(iSACKNOWLEDGEMANDATORY == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iSACKNOWLEDGEMANDATORY)
        }
        if(hASFORCEACKNOWLEDGE == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hASFORCEACKNOWLEDGE)
        }
        // The size goes ahead of the items so the reader knows how many to decode.
        parcel.writeInt(kmOrgPolicyFile.size)
        kmOrgPolicyFile.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(cREATEDON)
        if(iD == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        if(pCID == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pCID)
        }
        if(pOLICYDOWNLOAD == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pOLICYDOWNLOAD)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances from a Parcel, and newArray returns an array of nulls for the caller to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<PolicyAckResultItem> {
        override fun createFromParcel(parcel: Parcel): PolicyAckResultItem {
            return PolicyAckResultItem(parcel)
        }

        override fun newArray(size: Int): Array<PolicyAckResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
