/*
 * Holds a JSON response made of two nullable lists, birthday entries under "data" and timeline
 * entries under "timelineInfo", and carries it across a Parcel. writeToParcel writes data first
 * and timelineInfo second, and createFromParcel reads them back in that order. Each non-null
 * element is written and read by its own type's writeToParcel and CREATOR. The two sides must stay
 * in lockstep, since any change to the order or flags on one side shifts every later read on the
 * other.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BirthdaysBaseResponse(@SerializedName("data")
                            val data: List<BirthDayDataItem?>? = null,
                            @SerializedName("timelineInfo")
                            val timelineInfo: List<TimelineInfo?>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list: presence flag, size, then a presence flag before every item
        val data = this.data
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (item in data) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        val timelineInfo = this.timelineInfo
        if (timelineInfo == null) {
            dest.writeInt(0)
            // The early return is harmless only because timelineInfo is the last thing written;
            // any field added after it would be skipped whenever this list is null.
            return
        }
        dest.writeInt(1)
        dest.writeInt(timelineInfo.size)
        for (info in timelineInfo) {
            if (info == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                info.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BirthdaysBaseResponse> {
        override fun createFromParcel(parcel: Parcel): BirthdaysBaseResponse {
            // For data = [a, null] the parcel holds 1, 2, 1, a's fields, 0, which this reads back
            // as a two-item list whose second item is null.
            val data: List<BirthDayDataItem?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel is used only as the initial capacity; the loop
                // still adds exactly size items.
                val list = ArrayList<BirthDayDataItem?>(size)
                for (index in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else BirthDayDataItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            var timelineInfo: List<TimelineInfo?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<TimelineInfo?>(size)
                for (index in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else TimelineInfo.CREATOR.createFromParcel(parcel))
                }
                timelineInfo = list
            }
            // An empty list (flag 1, size 0) comes back as an empty list, which stays distinct
            // from a null one (flag 0).
            return BirthdaysBaseResponse(data, timelineInfo)
        }

        override fun newArray(size: Int): Array<BirthdaysBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
