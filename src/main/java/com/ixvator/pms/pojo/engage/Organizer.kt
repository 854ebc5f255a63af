/*
 * Holds the organizer's self flag and email for Gson, and writes and reads them through an Android
 * Parcel in one fixed order.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Organizer(@SerializedName("self")
                     val self: Boolean? = null,
                     @SerializedName("email")
                     val email: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Organizer> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Organizer(
                        if (readInt() == 0) null else readInt() != 0,
                        readString()
                )
            }

            override fun newArray(size: Int): Array<Organizer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (self == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (self) 1 else 0)
        }
        writeString(email)
    }
}
