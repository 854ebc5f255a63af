/*
 * Holds one filter group read from JSON by Gson: a name, a list of DynamicResponse values and a
 * SelectionType that defaults to MULTI. As a Parcelable it can be passed between Android
 * components. writeToParcel and the Parcel constructor must agree on field order: the name, then a
 * presence flag for values, then the count and each item, and last the selection type's enum name.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.profile.DynamicResponse

data class CommonFilterPojoItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("values")
    val values: List<DynamicResponse>? = arrayListOf(),
    @SerializedName("selectionType")
    var selectionType: SelectionType = SelectionType.MULTI
) : Parcelable {
    // Not written to the parcel
    var filterCount = 0

    /**
     * The selection type is rebuilt from its enum name, so a missing or unknown name throws
     * instead of falling back to MULTI.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        readValues(parcel),
        SelectionType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        val values = this.values
        // A 0 flag lets the reader restore null instead of an empty list; an empty list writes 1
        // and then a size of 0.
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (value in values) {
                parcel.writeParcelable(value, flags)
            }
        }
        // The enum is stored by name rather than ordinal, so reordering its constants does not
        // change what is read back.
        parcel.writeString(selectionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonFilterPojoItem> {
        override fun createFromParcel(parcel: Parcel): CommonFilterPojoItem {
            return CommonFilterPojoItem(parcel)
        }

        override fun newArray(size: Int): Array<CommonFilterPojoItem?> {
            return arrayOfNulls(size)
        }

        // Reads a presence flag, then the size and each item
        @Suppress("UNCHECKED_CAST")
        private fun readValues(parcel: Parcel): List<DynamicResponse>? {
            // This mirrors the flag written in writeToParcel; a 0 means values was null.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<DynamicResponse?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(CommonFilterPojoItem::class.java.classLoader))
            }
            return list as List<DynamicResponse>
        }
    }

}
