/*
 * Carries a position, an optional list of DataItem and an optional error string through a Parcel.
 * The list is written as a null flag, a count and then each item inline, and createFromParcel
 * rebuilds it with DataItem.CREATOR in the same order.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.DataItem

data class InsightData(

    @field:SerializedName("pos")
    var pos: Int = 0,

    @field:SerializedName("data")
    var data: List<DataItem>?,

    @field:SerializedName("error")
    var error: String? = null,

    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pos)
        // A local copy lets the compiler smart-cast the mutable property to non-null.
        val data = this.data
        if (data == null) {
            dest.writeInt(0)
        } else {
            // Two items are stored as 1,2,item,item and an empty list as 1,0, so an empty list and
            // a null list stay distinct.
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsightData> {
        override fun createFromParcel(parcel: Parcel): InsightData {
            val pos = parcel.readInt()
            val list: ArrayList<DataItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(DataItem.CREATOR.createFromParcel(parcel))
                }
            }
            // The error is read last, matching its place after the list in writeToParcel.
            return InsightData(pos, list, parcel.readString())
        }

        override fun newArray(size: Int): Array<InsightData?> {
            return arrayOfNulls(size)
        }
    }
}
