/*
 * Wraps one optional request id, which Gson reads from the "REQUEST_ID" key, so that it can be
 * passed through an Android Parcel.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrgConsentsItem(

    @field:SerializedName("REQUEST_ID")
    val rEQUESTID: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrgConsentsItem> {
            override fun createFromParcel(parcel: Parcel): OrgConsentsItem {
                // A leading 0 means the id was null and no more is read. Otherwise the next int is
                // the id, matching the order writeToParcel uses.
                return OrgConsentsItem(
                    rEQUESTID = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<OrgConsentsItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable value: presence flag first, then the value
        if (rEQUESTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The id is written only after the 1 flag, so the writer and the reader agree on how
            // many ints follow.
            parcel.writeInt(rEQUESTID)
        }
    }
}
