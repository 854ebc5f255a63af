/*
 * Describes one filter as a name, an int type and a list of DynamicResponse values, read by Gson
 * and passed as a Parcelable whose writer and reader must keep the same field order.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.profile.DynamicResponse

data class FilterPojoItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("values") val values: MutableList<DynamicResponse>? = ArrayList()
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not parceled and is left out of equals, hashCode,
     * toString and copy; it is 0 after unparceling.
     */
    var filterCount = 0

    // The list is preceded by a 0/1 presence marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(type)
        // Returning early after the 0 marker is safe because values is the last thing written.
        if (values == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(values.size)
        for (value in values) {
            parcel.writeParcelable(value, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterPojoItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FilterPojoItem {
            val name = parcel.readString()
            val type = parcel.readInt()
            // A 0 marker gives null rather than the constructor's empty-list default, because null
            // is passed explicitly.
            val values = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<DynamicResponse?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(FilterPojoItem::class.java.classLoader))
                }
                list as MutableList<DynamicResponse>
            }
            return FilterPojoItem(name, type, values)
        }

        override fun newArray(size: Int): Array<FilterPojoItem?> {
            return arrayOfNulls(size)
        }
    }
}
