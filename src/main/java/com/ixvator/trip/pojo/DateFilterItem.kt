/*
 * Holds a named date-range filter with an optional type code, mapped by Gson from snake_case keys
 * and passed between Android components as a Parcelable. writeToParcel and CREATOR must handle the
 * same fields in the same order.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DateFilterItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Nullable type is written as a presence flag followed by the value
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(startDate)
        dest.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateFilterItem> {
        override fun createFromParcel(parcel: Parcel): DateFilterItem {
            // Reads fields back in write order; the first int for type is the presence flag, so 0
            // gives null and any other value means the next int is the type.
            return DateFilterItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DateFilterItem?> {
            return arrayOfNulls(size)
        }
    }

}
