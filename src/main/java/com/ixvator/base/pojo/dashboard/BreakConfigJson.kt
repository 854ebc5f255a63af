/*
 * Holds the list of breaks that Gson reads from the "breaks" key and makes it Parcelable. It
 * writes a presence flag, then the size, then each BreaksItem in turn, so the reading constructor
 * can rebuild them in the same order.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BreakConfigJson(
    @SerializedName("breaks") val breaks: List<BreaksItem>? = null
) : Parcelable {

    // A leading 0 marks a null list, otherwise 1 is followed by the size and the items
    constructor(parcel: Parcel) : this(
        breaks = if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { BreaksItem.CREATOR.createFromParcel(parcel) }
    )

    /**
     * For two breaks, the writer emits 1, 2 and then eight strings. An empty list gives 1, 0, and
     * a null list gives only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (breaks == null) {
            dest.writeInt(0)
            // The early return keeps anything from following the 0 flag, which matches the reader:
            // it reads no size or items after a 0.
            return
        }
        dest.writeInt(1)
        dest.writeInt(breaks.size)
        for (item in breaks) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreakConfigJson?> {
        override fun createFromParcel(parcel: Parcel?): BreakConfigJson {
            return BreakConfigJson(parcel!!)
        }

        override fun newArray(size: Int): Array<BreakConfigJson?> {
            return arrayOfNulls(size)
        }
    }
}
