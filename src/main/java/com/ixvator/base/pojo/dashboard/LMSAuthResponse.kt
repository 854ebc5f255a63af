/*
 * Holds an access token, a domain, an optional User, an optional status flag and a redirect link
 * read from JSON. writeToParcel and createFromParcel share a fixed layout: two strings, a flagged
 * User written inline, a flagged boolean and then a string.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LMSAuthResponse(

    @field:SerializedName("access_token")
    val accessToken: String? = null,

    @field:SerializedName("domain")
    val domain: String? = null,

    @field:SerializedName("user")
    val user: User? = null,

    @field:SerializedName("status")
    val status: Boolean? = null,

    @field:SerializedName("redirectLink")
    val redirectLink: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(domain)
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // User writes its fields into this same parcel, so User.CREATOR must consume exactly
            // what User.writeToParcel wrote, or redirectLink is misread.
            user.writeToParcel(dest, flags)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, so true becomes 1,1, false becomes 1,0 and null
            // becomes a single 0.
            dest.writeInt(if (status) 1 else 0)
        }
        dest.writeString(redirectLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LMSAuthResponse> {
        override fun createFromParcel(parcel: Parcel): LMSAuthResponse {
            return LMSAuthResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LMSAuthResponse?> {
            return arrayOfNulls(size)
        }
    }
}
