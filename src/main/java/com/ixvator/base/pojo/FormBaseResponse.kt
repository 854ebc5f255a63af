/*
 * Holds a response's data string and its file name, mapped from the JSON keys data and file_name,
 * and makes it Parcelable. writeToParcel writes data then fileName, and the Parcel constructor
 * reads them back in that order.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormBaseResponse(
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("file_name")
    val fileName: String? = null
) : Parcelable {
    /**
     * Swapping these two reads would silently exchange data and fileName.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormBaseResponse> {
        override fun createFromParcel(parcel: Parcel): FormBaseResponse {
            return FormBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<FormBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
