/*
 * Carries a name and an optional list of SectionItem through an Android Parcel. writeToParcel and
 * the Parcel constructor use the same order: the name string, then a flag, then the list size and
 * each item. Each item is written and read by SectionItem's own parcel methods. The CREATOR
 * companion lets Parcel-based APIs rebuild instances.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

data class MakerAndCheckerMultiSectionItem(
    val name: String? = null,
    val sections: List<SectionItem>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A presence flag precedes the list size and its items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SectionItem>(size)
            for (i in 0 until size) {
                // Each item reads from the shared parcel in place, so SectionItem's reader must
                // consume exactly what its writer wrote, or every later read shifts.
                list.add(SectionItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        val sections = this.sections
        if (sections == null) {
            parcel.writeInt(0)
            // A null list writes only flag 0, so the reader skips the size. An empty list writes 1
            // then 0 and reads back as an empty list, not null.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(sections.size)
        for (item in sections) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<MakerAndCheckerMultiSectionItem> {
        override fun createFromParcel(parcel: Parcel): MakerAndCheckerMultiSectionItem {
            return MakerAndCheckerMultiSectionItem(parcel)
        }

        override fun newArray(size: Int): Array<MakerAndCheckerMultiSectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
