/*
 * Carries a content type, a key and a file size, which Gson maps to snake_case JSON names, and is
 * Parcelable so Android can pass it between components. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignedUrlRequest(
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("file_size") val fileSize: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        parcel.writeString(key)
        // Presence flag before the nullable Int
        if (fileSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileSize)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignedUrlRequest> {
        override fun createFromParcel(parcel: Parcel): SignedUrlRequest {
            // Reads follow the write order: two strings, then the flag, then the size only when
            // the flag is nonzero.
            return SignedUrlRequest(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignedUrlRequest?> {
            return arrayOfNulls(size)
        }
    }
}
