/*
 * Pairs a feed id with its like count as Gson reads them from FEED_ID and LIKES_COUNT, and parcels
 * both as nullable ints. Each value is written as a presence flag, 0 or 1, followed by the value
 * only when the flag is 1.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LikeCountResponse(
    @SerializedName("FEED_ID")
    val fEEDID: Int? = null,
    @SerializedName("LIKES_COUNT")
    val lIKESCOUNT: Int? = null
) : Parcelable {

    /**
     * With fEEDID 7 and lIKESCOUNT null this writes 1, 7, 0, three ints in all.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fEEDID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fEEDID)
        }
        if (lIKESCOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lIKESCOUNT!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LikeCountResponse> {
        /**
         * Flags and values are read in the write order; reading a 0 flag skips straight to the
         * next field because no value follows it.
         */
        override fun createFromParcel(parcel: Parcel): LikeCountResponse {
            val fEEDID = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val lIKESCOUNT = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            return LikeCountResponse(fEEDID, lIKESCOUNT)
        }

        override fun newArray(size: Int): Array<LikeCountResponse?> {
            return arrayOfNulls(size)
        }
    }

}
