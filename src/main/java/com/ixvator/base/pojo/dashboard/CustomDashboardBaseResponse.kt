/*
 * Wraps a dashboard list response: an optional count and a list of CustomDashboardRowsItem rows,
 * both read by Gson. It parcels the count behind a presence flag and then the rows as a typed
 * list.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomDashboardBaseResponse(

    @SerializedName("count") val count: Int? = null,
    @SerializedName("rows") val rows: MutableList<CustomDashboardRowsItem?> = mutableListOf(),

) : Parcelable {
    // The count is preceded by a 0/1 flag telling whether it is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createTypedArrayList(CustomDashboardRowsItem.CREATOR)!!
    )

    /**
     * A count of 5 is written as 1, 5, and a null count as 0 alone. The rows follow in both cases.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        // writeTypedList writes the size and then each row, with a marker for null entries.
        // createTypedArrayList in the constructor turns those markers back into nulls, which the
        // nullable element type allows.
        dest.writeTypedList(rows)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomDashboardBaseResponse> {
        override fun createFromParcel(parcel: Parcel): CustomDashboardBaseResponse {
            return CustomDashboardBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<CustomDashboardBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
