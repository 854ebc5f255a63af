/*
 * Holds an organisation's currency id and name, which Gson fills from CURRENCY_ID and ORG_NAME; it
 * is parcelled on its own or inline inside KmEmployeeDetails.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmOrgDetails(
    @SerializedName("CURRENCY_ID")
    val cURRENCYID: Int? = null,
    @SerializedName("ORG_NAME")
    val oRGNAME: String? = null
) : Parcelable {
    @get:JvmName("getORGNAME_") val ORGNAME: String? get() = oRGNAME
    /**
     * The 0/1 presence flag is read before the currency id and the name after it, mirroring
     * writeToParcel; a 0 flag gives a null id.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cURRENCYID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cURRENCYID)
        }
        parcel.writeString(oRGNAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmOrgDetails> {
        override fun createFromParcel(parcel: Parcel): KmOrgDetails {
            return KmOrgDetails(parcel)
        }

        override fun newArray(size: Int): Array<KmOrgDetails?> {
            return arrayOfNulls(size)
        }
    }
}
