/*
 * Holds the Gson-mapped "login_locations" object and lets it travel through an Android Parcel.
 * writeToParcel writes a 0/1 presence flag and then hands off to LoginLocations, and CREATOR reads
 * the flag back before choosing whether to call LoginLocations.CREATOR, so both sides must keep
 * the same order.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationsBaseResponse(
    @SerializedName("login_locations")
    val loginLocations: LoginLocations? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null value writes only the 0 flag, so the reader skips LoginLocations.CREATOR and
        // rebuilds loginLocations as null.
        if (loginLocations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loginLocations.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationsBaseResponse> = object : Parcelable.Creator<LocationsBaseResponse> {
            override fun createFromParcel(parcel: Parcel) = LocationsBaseResponse(
                if (parcel.readInt() == 0) null else LoginLocations.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<LocationsBaseResponse?>(size)
        }
    }
}
