/*
 * Parcelable holder of an optional name and id, both mapped from JSON by Gson.
 */
package com.ixvator.hrms.pojo.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DynamicResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id") val id: String? = null
) : Parcelable {

    /**
     * Writes name then id, so createFromParcel must read them back in that same order; a null
     * string reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicResponse> {
        /**
         * Reads the two strings by position: the first becomes name and the second becomes id.
         */
        override fun createFromParcel(parcel: Parcel): DynamicResponse {
            return DynamicResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DynamicResponse?> {
            return arrayOfNulls(size)
        }
    }
}
