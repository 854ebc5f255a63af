/*
 * Describes one input type with a symbol, a label, a type string and an optional integer value,
 * filled by Gson and passable between components as a Parcel. The three strings are parcelled
 * first, then a presence flag and the value, and the Parcel constructor reads them back in that
 * order.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ObjectiveInputTypesItem(
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeString(label)
        parcel.writeString(type)
        // A value of 0 is still written as flag 1 then 0, so it comes back as 0 rather than null.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Yields only the label, or an empty string when label is null, so anything that renders this
     * item through toString, such as an ArrayAdapter, shows just the label.
     */
    override fun toString(): String {
        return label ?: ""
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectiveInputTypesItem> {
            override fun createFromParcel(parcel: Parcel): ObjectiveInputTypesItem {
                return ObjectiveInputTypesItem(parcel)
            }

            // Only allocates a null-filled array of the requested size; the framework fills it
            // afterwards.
            override fun newArray(size: Int): Array<ObjectiveInputTypesItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
