/*
 * Wraps a data string and a file name that Gson reads from the data and file_name JSON keys, and
 * lets the pair pass through a Parcel.
 */
package com.ixvator.hrms.pojo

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
     * Writes data first, then fileName; createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormBaseResponse> {
        override fun createFromParcel(parcel: Parcel): FormBaseResponse {
            return FormBaseResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FormBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
