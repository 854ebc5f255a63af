/*
 * Holds one value/key string pair that Gson fills from the JSON fields "value" and "key", and
 * copies it through an Android Parcel.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SHORTDESCRIPTIONItem(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("key")
    val key: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // value is written before key, and createFromParcel reads them back in that same order;
        // writeString and readString carry null without a flag.
        dest.writeString(value)
        dest.writeString(key)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SHORTDESCRIPTIONItem> =
            object : Parcelable.Creator<SHORTDESCRIPTIONItem> {
                override fun createFromParcel(source: Parcel): SHORTDESCRIPTIONItem {
                    return SHORTDESCRIPTIONItem(
                        value = source.readString(),
                        key = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<SHORTDESCRIPTIONItem?> = arrayOfNulls(size)
            }
    }
}
