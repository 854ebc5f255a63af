/*
 * Holds two optional strings from the app_store_link and client_link JSON keys and parcels them as
 * two strings in declaration order.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Ios(

    @field:SerializedName("app_store_link")
    val appStoreLink: String? = null,

    @field:SerializedName("client_link")
    val clientLink: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appStoreLink)
        dest.writeString(clientLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ios> {
        /**
         * The reads must follow the write order, because swapping them would silently exchange the
         * two links.
         */
        override fun createFromParcel(parcel: Parcel): Ios {
            return Ios(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Ios?> {
            return arrayOfNulls(size)
        }
    }
}
