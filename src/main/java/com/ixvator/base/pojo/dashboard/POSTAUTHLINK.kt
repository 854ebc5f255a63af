/*
 * Wraps the Gson-mapped "method" string so it can be sent through a Parcel as one nullable string.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class POSTAUTHLINK(
    @SerializedName("method")
    val method: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString stores null as well, so no separate presence flag is needed.
        dest.writeString(method)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<POSTAUTHLINK> = object : Parcelable.Creator<POSTAUTHLINK> {
            override fun createFromParcel(parcel: Parcel) = POSTAUTHLINK(
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<POSTAUTHLINK?>(size)
        }
    }
}
