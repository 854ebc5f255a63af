/*
 * Holds a user's first name, id and profile image reference, mapped by Gson from JSON keys, and
 * parcels them in the fixed order name, id, image.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserBy(
    @SerializedName("First_Name")
    val firstName: String? = null,
    @SerializedName("USER_ID")
    val uSERID: Int? = null,
    @SerializedName("USER_PROFILE_IMAGE")
    val uSERPROFILEIMAGE: String? = null
) : Parcelable {
    /**
     * Must mirror writeToParcel: the id is a flag then a value, so reading it as one int would
     * shift the image string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        // A null id writes only 0, so the stream is one int shorter.
        if (uSERID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uSERID)
        }
        parcel.writeString(uSERPROFILEIMAGE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBy> {
        override fun createFromParcel(parcel: Parcel): UserBy {
            return UserBy(parcel)
        }

        override fun newArray(size: Int): Array<UserBy?> {
            return arrayOfNulls(size)
        }
    }
}
