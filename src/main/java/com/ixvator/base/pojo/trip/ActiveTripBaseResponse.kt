/*
 * Carries the "result" list of active trip items between Gson and an Android Parcel. writeToParcel
 * writes a presence flag, then the size, then each item through that item's own writeToParcel.
 * createFromParcel reads in the same order and rebuilds each item with
 * ActiveTripResultItem.CREATOR, so this layout must stay in step with that item's parcel layout.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActiveTripBaseResponse(
        @SerializedName("result")
        val result: List<ActiveTripResultItem>? = arrayListOf()
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // A leading 0 marks a null list, 1 is followed by the size and the items
                if (result == null) {
                        dest.writeInt(0)
                        return
                }
                dest.writeInt(1)
                // The size goes before the items so the reader knows how many item records to
                // consume; for example, a list of 3 writes 1, then 3, then three item records.
                dest.writeInt(result.size)
                for (item in result) {
                        item.writeToParcel(dest, flags)
                }
        }

        companion object CREATOR : Parcelable.Creator<ActiveTripBaseResponse> {
                override fun createFromParcel(parcel: Parcel): ActiveTripBaseResponse {
                        val list: ArrayList<ActiveTripResultItem>?
                        if (parcel.readInt() == 0) {
                                // A list that was written as null reads back as null, not as an
                                // empty list.
                                list = null
                        } else {
                                val size = parcel.readInt()
                                list = ArrayList(size)
                                for (i in 0 until size) {
                                        list.add(ActiveTripResultItem.CREATOR.createFromParcel(parcel))
                                }
                        }
                        return ActiveTripBaseResponse(
                                list
                        )
                }

                override fun newArray(size: Int): Array<ActiveTripBaseResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
