/*
 * Holds an upload entry for Gson and Parcel transport: a field name that defaults to
 * UPLOAD_DOCUMENT, an original file name and a buffer string, the last two mutable.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadFile(

        @SerializedName("fieldname")
        val fieldname: String? = "UPLOAD_DOCUMENT",

        @SerializedName("originalname")
        var originalname: String? = null,

        @SerializedName("buffer")
        var buffer: String? = null
) : Parcelable {
        /**
         * Reads three strings in the order writeToParcel writes them; a null fieldname comes back
         * as null, not the default, because the argument is passed explicitly.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(fieldname)
                parcel.writeString(originalname)
                parcel.writeString(buffer)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<UploadFile> {
                override fun createFromParcel(parcel: Parcel): UploadFile {
                        return UploadFile(parcel)
                }

                override fun newArray(size: Int): Array<UploadFile?> {
                        return arrayOfNulls(size)
                }
        }
}
