/*
 * Holds a file name from the FILE_NAME JSON key together with an optional File. Only fileName goes
 * into the parcel.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.File

data class CommonFileData(
    @SerializedName("FILE_NAME")
    val fileName: String? = null,
    var file: File? = null,
) : Parcelable {
    /**
     * The single read fills fileName; file falls back to its default, so a restored copy always
     * has file null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonFileData> {
        override fun createFromParcel(parcel: Parcel): CommonFileData {
            return CommonFileData(parcel)
        }

        override fun newArray(size: Int): Array<CommonFileData?> {
            return arrayOfNulls(size)
        }
    }
}
