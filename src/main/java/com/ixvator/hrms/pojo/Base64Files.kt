/*
 * Carries a file's data, type and name, mapped by Gson through field annotations. It travels in a
 * Parcel as three strings, written in the same order the Parcel constructor reads them back.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Base64Files(

    @field:SerializedName("data")
    val data: String? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("name")
    val name: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must match the secondary constructor, or fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeString(type)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Base64Files> {
        override fun createFromParcel(parcel: Parcel) = Base64Files(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Base64Files>(size)
    }
}
