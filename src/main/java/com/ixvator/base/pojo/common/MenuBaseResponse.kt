/*
 * Pairs a base url string with a list of MenuResponse entries taken from JSON, and parcels them as
 * the string, then the list size, then each entry through that entry's own writeToParcel. The
 * constructor reads the size first and rebuilds exactly that many entries through
 * MenuResponse.CREATOR, so both sides rely on MenuResponse reading back exactly what it writes.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MenuBaseResponse(
    @SerializedName("base_url")
    val menuLayout: String? = null,
    @SerializedName("menu")
    val menus: List<MenuResponse> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // menu count followed by each menu
        parcel.readInt().let { count ->
            ArrayList<MenuResponse>(count).apply {
                for (i in 0 until count) {
                    add(MenuResponse.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuLayout)
        // An empty list writes only a count of 0, and reading that back yields an empty ArrayList.
        parcel.writeInt(menus.size)
        for (menu in menus) {
            menu.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuBaseResponse> =
            object : Parcelable.Creator<MenuBaseResponse> {
                override fun createFromParcel(parcel: Parcel): MenuBaseResponse {
                    return MenuBaseResponse(parcel)
                }

                override fun newArray(size: Int): Array<MenuBaseResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
