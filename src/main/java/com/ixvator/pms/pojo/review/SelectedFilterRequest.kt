/*
 * Collects the filter choices for a review listing (cycle, year, structure ids, status and search
 * text) and maps them to JSON with snake_case keys. The request can also be parcelled to hand the
 * selection between screens. Most fields are var, so callers can change a filter after building
 * the request, while search is fixed at construction. Reading and writing follow the same field
 * order.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SelectedFilterRequest(

    @SerializedName("cycle_id")
    var cycleId: Int? = null,

    @SerializedName("year_id")
    var yearId: Int? = null,

    @SerializedName("structure")
    var structure: List<Int>? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("search")
    val search: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            for (i in 0 until size) {
                list.add(parcel.readInt())
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each var is copied to a local first so Kotlin can smart-cast it to non-null, because a
        // mutable property could change between the null check and the write.
        val cycleId = this.cycleId
        if (cycleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cycleId)
        }
        val yearId = this.yearId
        if (yearId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(yearId)
        }
        val structure = this.structure
        if (structure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(structure.size)
            for (number in structure) {
                parcel.writeInt(number)
            }
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // search goes last with no flag, since writeString encodes null itself.
        parcel.writeString(search)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedFilterRequest> {
        override fun createFromParcel(parcel: Parcel): SelectedFilterRequest {
            return SelectedFilterRequest(parcel)
        }

        override fun newArray(size: Int): Array<SelectedFilterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
