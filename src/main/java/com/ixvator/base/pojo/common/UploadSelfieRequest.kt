/*
 * Wraps a list of selfie images under the JSON key images and makes it Parcelable by writing the
 * list size and then each item through UploadSelfieItem's own writeToParcel.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadSelfieRequest(
    @SerializedName("images")
    val images: MutableList<UploadSelfieItem> = ArrayList(),
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first, because createFromParcel reads it to size the list. A count
        // of 3 makes it call UploadSelfieItem.CREATOR three times in a row.
        dest.writeInt(images.size)
        images.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<UploadSelfieRequest> {
        override fun createFromParcel(parcel: Parcel) = UploadSelfieRequest(
            images = MutableList(parcel.readInt()) { UploadSelfieItem.CREATOR.createFromParcel(parcel) },
        )

        override fun newArray(size: Int) = arrayOfNulls<UploadSelfieRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadSelfieRequest> = Creator()
    }
}
