/*
 * Carries one named section and its list of break-up items, filled by Gson from the SECTION_NAME
 * and BREAK_UP keys and passed between Android components as a Parcelable. The name, the item
 * count and then each item are written in that order, and CREATOR must read them back in that same
 * order.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CtcExpandableData(
    @SerializedName("SECTION_NAME")
    val sectionName: String? = null,
    @SerializedName("BREAK_UP")
    val breakUpItems: List<SectionItem> = ArrayList()
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not parcelled and not part of equals or copy; it
     * is false again after unparcelling.
     */
    var isExpanded = false
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionName)
        dest.writeInt(breakUpItems.size)
        for (item in breakUpItems) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CtcExpandableData> {
        override fun createFromParcel(parcel: Parcel): CtcExpandableData {
            val sectionName = parcel.readString()
            val itemCount = parcel.readInt()
            val items = ArrayList<SectionItem>(itemCount)
            for (i in 0 until itemCount) {
                items.add(SectionItem.CREATOR.createFromParcel(parcel))
            }
            return CtcExpandableData(sectionName, items)
        }

        override fun newArray(size: Int): Array<CtcExpandableData?> {
            return arrayOfNulls(size)
        }
    }
}
