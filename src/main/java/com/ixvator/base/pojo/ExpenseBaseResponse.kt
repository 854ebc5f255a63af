/*
 * Wraps two Gson-parsed lists, ExpenseDataItem entries under "data" and ExpenseDetailsItem entries
 * under "details", and makes the pair Parcelable. Both lists use the same layout: a presence flag,
 * a size, and then a flag plus the item's parcel form for each element. The data block is always
 * fully written before the details block. The creator must consume it in that same order.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ExpenseBaseResponse(

    @field:SerializedName("data")
    val data: List<ExpenseDataItem?>? = null,

    @field:SerializedName("details")
    val details: List<ExpenseDetailsItem?>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null data list writes only a 0, so the details block starts right after it. The reader
     * depends on this to find the details flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (output in data) {
                if (output == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    output.writeToParcel(dest, flags)
                }
            }
        }
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(details.size)
            // Null entries inside details are kept as a 0 flag, so a list such as [x, null] keeps
            // its length of 2 and its null position.
            for (output in details) {
                if (output == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    output.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseBaseResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ExpenseBaseResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenseBaseResponse {
            val dataFlag = parcel.readInt() != 0
            var data: ArrayList<ExpenseDataItem?>? = null
            if (dataFlag) {
                val dataSize = parcel.readInt()
                data = ArrayList(dataSize)
                for (i in 0 until dataSize) {
                    data.add(if (parcel.readInt() == 0) null else ExpenseDataItem.CREATOR.createFromParcel(parcel))
                }
            }
            var details: ArrayList<ExpenseDetailsItem?>? = null
            // This flag is read only after every data item has been consumed. Reading it any
            // earlier would treat part of a data item as the details flag.
            val detailsFlag = parcel.readInt() != 0
            if (detailsFlag) {
                val detailsSize = parcel.readInt()
                details = ArrayList(detailsSize)
                for (i in 0 until detailsSize) {
                    details.add(if (parcel.readInt() == 0) null else ExpenseDetailsItem.CREATOR.createFromParcel(parcel))
                }
            }
            return ExpenseBaseResponse(data, details)
        }

        override fun newArray(size: Int): Array<ExpenseBaseResponse?> {
            return arrayOfNulls(size)
        }

    }
}
