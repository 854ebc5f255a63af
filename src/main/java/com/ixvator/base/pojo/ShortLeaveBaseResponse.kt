/*
 * Wraps the list of ConfigurationItem that Gson reads from the "configuration" key and makes it
 * Parcelable. Writing hands each item to its own writeToParcel, and reading calls
 * ConfigurationItem.CREATOR once per counted item. Both sides therefore rely on ConfigurationItem
 * reading back exactly what it wrote.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShortLeaveBaseResponse(
    @SerializedName("configuration")
    val configuration: List<ConfigurationItem>? = null
) : Parcelable {
    // The screens read these under their other spellings as well.
    @JvmName("getConfigurationFn") fun getConfiguration() = configuration

    // Presence flag, then item count, then each item
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (configuration == null) {
            parcel.writeInt(0)
            // A null list writes only flag 0, while an empty list writes 1 and then a count of 0,
            // so null and empty stay distinct after a round trip.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(configuration.size)
        for (item in configuration) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortLeaveBaseResponse> {
        override fun createFromParcel(parcel: Parcel): ShortLeaveBaseResponse {
            val list: ArrayList<ConfigurationItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The capacity comes from the count; with a count of 3, for example, exactly three
                // items are read in sequence.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(ConfigurationItem.CREATOR.createFromParcel(parcel))
                }
            }
            return ShortLeaveBaseResponse(list)
        }

        override fun newArray(size: Int): Array<ShortLeaveBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
