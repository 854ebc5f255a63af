/*
 * Holds a file's content, name and type as nullable Gson-mapped strings and makes it Parcelable so
 * it can pass between Android components. writeToParcel writes data, name and type, and the Parcel
 * constructor reads them back in that same order.
 */
package com.ixvator.base.pojo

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
    /**
     * Reads must stay in the same order as writeToParcel, or name would land in data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileResponse> {
        override fun createFromParcel(parcel: Parcel): FileResponse {
            return FileResponse(parcel)
        }

        override fun newArray(size: Int): Array<FileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
