/*
 * Carries a KPI list that Gson reads from the JSON keys count and rows, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR must agree on one layout: a 0/1
 * presence flag before each nullable field, and rows as a size followed by each item's own parcel
 * data.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KPIListResponse(
    @SerializedName("count") val count : Int? = null,
    @SerializedName("rows") val rows : List<KpiListRowsItem>? = null
): Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KPIListResponse> = object : Parcelable.Creator<KPIListResponse> {
        // Named arguments are evaluated in the order written, so count's flag and value are read
        // before rows'. For example, a parcel of 1, 5, 0 gives count 5 and rows null.
        override fun createFromParcel(source: Parcel): KPIListResponse = KPIListResponse(
            count = if (source.readInt() == 0) null else source.readInt(),
            rows = if (source.readInt() == 0) null else ArrayList<KpiListRowsItem>().apply { repeat(source.readInt()) { add(KpiListRowsItem.CREATOR.createFromParcel(source)) } }
        )

        override fun newArray(size: Int): Array<KPIListResponse?> = arrayOfNulls(size)
    }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (count == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count)
        }
        if (rows == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // createFromParcel uses this size to decide how many items to read back. An empty list
            // writes 1, 0 and comes back as an empty list, not null.
            writeInt(rows.size)
            rows.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
