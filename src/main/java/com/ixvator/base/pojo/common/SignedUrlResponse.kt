/*
 * Wraps the signed_url string from JSON and parcels it as a single nullable string, so the read
 * side and the write side each handle exactly one value.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignedUrlResponse(
    @SerializedName("signed_url") val signedUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signedUrl)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignedUrlResponse> {
        override fun createFromParcel(parcel: Parcel): SignedUrlResponse {
            return SignedUrlResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<SignedUrlResponse?> {
            return arrayOfNulls(size)
        }
    }
}
