/*
 * A name and id pair that can be parcelled between Android components, where the id may be of any
 * type. It is written with writeValue and read back with readValue using this class's loader.
 * isSelected is declared in the body, so it is neither parcelled nor part of equals or hashCode,
 * and a restored copy starts unselected.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommonIdName(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Any? = null
) : Parcelable {
    var isSelected = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonIdName> = object : Parcelable.Creator<CommonIdName> {
            override fun createFromParcel(parcel: Parcel): CommonIdName {
                return CommonIdName(
                    parcel.readString(),
                    parcel.readValue(CommonIdName::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<CommonIdName?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the name, or an empty string when the name is null.
     */
    override fun toString(): String {
        return name?:""
    }
}
