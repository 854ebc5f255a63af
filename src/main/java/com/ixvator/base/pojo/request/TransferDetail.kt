/*
 * Holds an organisation's logo and name, read by Gson from ORG_LOGO and ORG_NAME, and copies both
 * through a Parcel in the order they are written.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransferDetail(
    @SerializedName("ORG_LOGO") val oRGLOGO: String?= null,
    @SerializedName("ORG_NAME") val oRGNAME: String?= null,
): Parcelable {
    /**
     * Both oRGNAME and ORGNAME would compile to a getter named getORGNAME, so this one gets its
     * own JVM name to avoid the clash.
     */
    @get:JvmName("getORGNAME_") val ORGNAME: String? get() = oRGNAME

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oRGLOGO)
        parcel.writeString(oRGNAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferDetail> {
        override fun createFromParcel(parcel: Parcel): TransferDetail {
            return TransferDetail(
                oRGLOGO = parcel.readString(),
                oRGNAME = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransferDetail?> {
            return arrayOfNulls(size)
        }
    }
}
