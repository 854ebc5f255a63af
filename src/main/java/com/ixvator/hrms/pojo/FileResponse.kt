/*
 * Carries a file description that Gson maps from the JSON keys data, name and type, and makes it
 * Parcelable so it can be passed between Android components.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileResponse(
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileResponse> {
        /**
         * Reads the three strings by position, in the order writeToParcel wrote them: data, name,
         * then type.
         */
        override fun createFromParcel(parcel: Parcel): FileResponse {
            return FileResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
