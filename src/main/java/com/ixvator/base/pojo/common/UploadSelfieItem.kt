/*
 * Describes one selfie image under the JSON keys originalname, id and buffer, and makes it
 * Parcelable so UploadSelfieRequest can write and read it inside its own parcel.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadSelfieItem(
    @SerializedName("originalname")
    var fileName: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("buffer")
    var buffer: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        // A Parcel has no nullable int, so a flag goes first: a null id writes just 0, while id 7
        // writes 1 and then 7.
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(buffer)
    }

    class Creator : Parcelable.Creator<UploadSelfieItem> {
        override fun createFromParcel(parcel: Parcel) = UploadSelfieItem(
            fileName = parcel.readString(),
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            buffer = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<UploadSelfieItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadSelfieItem> = Creator()
    }
}
