/*
 * Holds one label and value option that Gson maps to JSON and that can be passed as a Parcelable.
 * The parcel methods write and then read label before value.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class OptionsValueItem(

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("value")
    val value: String? = null,
) : Parcelable {

    // Serializes this item as JSON
    override fun toString(): String {
        // This replaces the data class's generated toString. A new Gson instance builds the text
        // on every call, so logs show JSON such as {"label":"A","value":"1"}. Gson's defaults
        // leave null fields out.
        return Gson().toJson(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionsValueItem> {
        override fun createFromParcel(parcel: Parcel): OptionsValueItem {
            return OptionsValueItem(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OptionsValueItem?> {
            return arrayOfNulls(size)
        }
    }
}
