package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The user of the learning platform that the sign-in answers with.
 */
data class User(
    @SerializedName("id") var id: Any? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("email") var email: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readValue(User::class.java.classLoader),
        name = parcel.readString(),
        email = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(parcel)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
