/*
 * Holds a quarter-cycle response whose fields Gson maps from the JSON keys named in the
 * annotations, and lets it pass between Android components as a Parcelable. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them: the quarter string, an item
 * count followed by each item, then a presence flag before the optional id. Reordering either side
 * would misalign every later read.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CycleQuarterBaseResponse(
        @SerializedName("current_date_qtr")
        val currentDateQtr: String? = null,

        @SerializedName("data")
        val data: MutableList<QuaterDataItem> = mutableListOf(),

        @SerializedName("current_date_qtr_id")
        val currentDateQtrId: Int? = null
) : Parcelable {
    constructor(parcel: Parcel): this(
            parcel.readString(),
            mutableListOf<QuaterDataItem>().apply { for(i in 0 until parcel.readInt()) add(QuaterDataItem.CREATOR.createFromParcel(parcel))},
            if (parcel.readInt() == 0) null else parcel.readInt()

    )

    companion object CREATOR : Parcelable.Creator<CycleQuarterBaseResponse> {
        override fun createFromParcel(parcel: Parcel): CycleQuarterBaseResponse {
            return CycleQuarterBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<CycleQuarterBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentDateQtr)
        // The count lets the constructor know how many items to read back.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel,flags)
        }
        if (currentDateQtrId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentDateQtrId)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

}
