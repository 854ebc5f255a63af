/*
 * Holds one optional client name, which Gson reads from the "client_name" key, and lets it be
 * passed between Android components as a Parcelable.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("client_name") val clientName: String? = null
) : Parcelable {

    /**
     * Reads back the single string that writeToParcel writes. A null name round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Android?> {
        override fun createFromParcel(parcel: Parcel?): Android {
            // The parcel is asserted non-null, so a null argument throws instead of producing an
            // empty object.
            return Android(parcel!!)
        }

        override fun newArray(size: Int): Array<Android?> {
            return arrayOfNulls(size)
        }
    }
}
