/*
 * Holds the fields of an S3 upload request under the JSON keys user_img, path, ext and file_name
 * for Gson, and lets them travel in a Parcel. writeToParcel writes the four strings in a fixed
 * order, and Creator.createFromParcel reads them back in that same order. The two lists must
 * therefore change together, and CREATOR is the static field Android uses to rebuild the object.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadS3FileRequest(
    @SerializedName("user_img")
    val userImg: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("ext")
    val ext: String? = null,
    @SerializedName("file_name")
    val fileName: String? = null,
) : Parcelable {

    // Kept outside the constructor: not part of equals, copy or the parcel
    var localFileName: String? = null

    override fun describeContents() = 0

    /**
     * Null fields survive the trip, since writeString and readString both carry null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userImg)
        dest.writeString(path)
        dest.writeString(ext)
        dest.writeString(fileName)
    }

    class Creator : Parcelable.Creator<UploadS3FileRequest> {
        override fun createFromParcel(parcel: Parcel) = UploadS3FileRequest(
            userImg = parcel.readString(),
            path = parcel.readString(),
            ext = parcel.readString(),
            fileName = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<UploadS3FileRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadS3FileRequest> = Creator()
    }
}
