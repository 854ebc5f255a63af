/*
 * Wraps an optional TribeFileData found under the JSON key data. It parcels that object by writing
 * a 0/1 presence flag, then handing off to TribeFileData's own writeToParcel and CREATOR.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TribeFileResponse(

    @SerializedName("data")
    val data: TribeFileData? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Writes the nested fields inline into the same parcel, so createFromParcel must read
            // them right after the flag, in TribeFileData's order.
            data.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TribeFileResponse> {
        override fun createFromParcel(parcel: Parcel): TribeFileResponse {
            return TribeFileResponse(
                if (parcel.readInt() == 0) null else TribeFileData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TribeFileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
