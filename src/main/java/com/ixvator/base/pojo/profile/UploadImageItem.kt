/*
 * Carries the single user_img string and makes it Parcelable, writing and reading only that one
 * string.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadImageItem(

    @SerializedName("user_img")
    val userImg: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadImageItem> {
        /**
         * Reads back the one string written above. A null written there returns as null.
         */
        override fun createFromParcel(parcel: Parcel): UploadImageItem {
            return UploadImageItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadImageItem?> {
            return arrayOfNulls(size)
        }
    }
}
