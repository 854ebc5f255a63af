/*
 * Maps the JSON keys filePath, fileName and type through Gson, and makes the result Parcelable by
 * writing and reading the three strings in one shared order.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadS3FileResponse(
    @SerializedName("filePath")
    val filePath: String? = null,
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("type")
    val type: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order is filePath, fileName, type, and createFromParcel must read in that same order or
     * the values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filePath)
        dest.writeString(fileName)
        dest.writeString(type)
    }

    class Creator : Parcelable.Creator<UploadS3FileResponse> {
        override fun createFromParcel(parcel: Parcel) = UploadS3FileResponse(
            filePath = parcel.readString(),
            fileName = parcel.readString(),
            type = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<UploadS3FileResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadS3FileResponse> = Creator()
    }
}
