/*
 * Holds a list of type strings plus a short and a long name, with no @SerializedName keys. It
 * parcels them in field order: the list first, then shortName, then longName, read back in that
 * same order.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

data class AddressComponentsItem(
    val types: List<String>? = null,
    val shortName: String? = null,
    val longName: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList marks a null list itself, and createStringArrayList turns that mark back
        // into null, so no separate presence flag is written here.
        parcel.writeStringList(types)
        parcel.writeString(shortName)
        parcel.writeString(longName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressComponentsItem> {
        override fun createFromParcel(parcel: Parcel): AddressComponentsItem {
            return AddressComponentsItem(parcel)
        }

        override fun newArray(size: Int): Array<AddressComponentsItem?> {
            return arrayOfNulls(size)
        }
    }
}
