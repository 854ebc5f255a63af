/*
 * Holds one label/value option read from JSON through Gson's serialized names and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must keep the same order: the
 * label first, then a presence flag before the value.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CategoryOptionsItem(


    @SerializedName("label")
    val label: String? = null,

    @SerializedName("value")
    val value: Int? = null


) : Parcelable {

    /**
     * Builds JSON with a new Gson on each call, so printing an item shows the same keys as the
     * source JSON.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // A 0/1 flag comes before the Int so that null reads back as null and not as 0. For
        // example, value 7 writes 1 and then 7.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryOptionsItem> =
            object : Parcelable.Creator<CategoryOptionsItem> {
                override fun createFromParcel(parcel: Parcel): CategoryOptionsItem {
                    return CategoryOptionsItem(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<CategoryOptionsItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
