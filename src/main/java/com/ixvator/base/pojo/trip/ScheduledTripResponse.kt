package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduledTripResponse constructor(
    @field:SerializedName("count")
    val count: Int? = null,
    @field:SerializedName("rows")
    val rows: MutableList<ScheduledTripsRowsItem>? = mutableListOf()
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        if (rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes first so the reader knows how many items follow. A null list (flag 0)
            // and an empty list (flag 1, size 0) stay distinct.
            parcel.writeInt(rows.size)
            for (item in rows) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduledTripResponse> {
            override fun createFromParcel(parcel: Parcel): ScheduledTripResponse {
                val count = if (parcel.readInt() == 0) null else parcel.readInt()
                var rows: ArrayList<ScheduledTripsRowsItem>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<ScheduledTripsRowsItem>(size)
                    for (i in 0 until size) {
                        // Items are written inline with writeToParcel and no class name before
                        // them, so they must be read back through the item CREATOR.
                        list.add(ScheduledTripsRowsItem.CREATOR.createFromParcel(parcel))
                    }
                    rows = list
                }
                // rows always comes back as an ArrayList, whatever list type was written.
                return ScheduledTripResponse(count, rows)
            }

            override fun newArray(size: Int): Array<ScheduledTripResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
