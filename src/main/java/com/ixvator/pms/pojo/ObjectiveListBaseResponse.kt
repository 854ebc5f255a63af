/*
 * Holds objective rows plus an optional meta block, filled by Gson from the JSON keys dataRows and
 * meta, and lets the response pass through an Android Parcel. writeToParcel emits the row count,
 * each row, then a presence flag and meta. createFromParcel reads the same sequence, so the two
 * must change together.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ObjectiveListBaseResponse(
    @field:SerializedName("dataRows")
    val dataRows: List<ObjectiveDataRowsItem> = ArrayList(),
    @field:SerializedName("meta")
    val meta: Meta?=null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells createFromParcel how many rows follow; two rows write 2, then both row
        // payloads.
        dest.writeInt(dataRows.size)
        for (item in dataRows) {
            item.writeToParcel(dest, flags)
        }
        // 0 marks a missing meta, 1 is followed by its contents
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObjectiveListBaseResponse> {
        override fun createFromParcel(parcel: Parcel): ObjectiveListBaseResponse {
            val size = parcel.readInt()
            val dataRows = ArrayList<ObjectiveDataRowsItem>(size)
            for (i in 0 until size) {
                dataRows.add(ObjectiveDataRowsItem.CREATOR.createFromParcel(parcel))
            }
            val meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel)
            return ObjectiveListBaseResponse(dataRows, meta)
        }

        override fun newArray(size: Int): Array<ObjectiveListBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
