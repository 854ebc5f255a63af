/*
 * Pairs a feed id with its like count, both nullable and filled from JSON keys, and copies them
 * into and out of an Android Parcel with a presence flag before each value.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LikeCountResponse(

    @SerializedName("FEED_ID")
    val fEEDID: Int? = null,

    @SerializedName("LIKES_COUNT")
    val lIKESCOUNT: Int? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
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
            parcel.writeInt(lIKESCOUNT)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LikeCountResponse> {
        override fun createFromParcel(parcel: Parcel): LikeCountResponse {
            // Named arguments are evaluated in the order written, so the feed id's flag and value
            // are read before the count's, as writeToParcel wrote them; a 0 flag gives null
            // without reading a value.
            return LikeCountResponse(
                fEEDID = if (parcel.readInt() == 0) null else parcel.readInt(),
                lIKESCOUNT = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LikeCountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
