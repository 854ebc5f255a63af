/*
 * Holds one row of a details section as five optional strings and carries it across a Parcel,
 * writing and reading them in one fixed order. The companion's SectionItem factory picks the row
 * shape: SectionItem(header = "Fees") sets only title = "Fees" and ignores title and desc, while
 * SectionItem(title = "Amount", desc = "10") sets name = "Amount" and newValue = "10".
 */
package com.ixvator.base.pojo.request

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SectionItem (
    val name: String?= null,
    val newValue: String?= null,
    val oldValue: String?= null,
    val link: String?= null,
    val title: String?= null,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nulls are allowed here and read back as null; adding or reordering a field needs the
        // same change in createFromParcel.
        parcel.writeString(name)
        parcel.writeString(newValue)
        parcel.writeString(oldValue)
        parcel.writeString(link)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionItem> {
        override fun createFromParcel(parcel: Parcel): SectionItem {
            return SectionItem(
                name = parcel.readString(),
                newValue = parcel.readString(),
                oldValue = parcel.readString(),
                link = parcel.readString(),
                title = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SectionItem?> {
            return arrayOfNulls(size)
        }

        /**
         * A detail row: a header (shown alone, as the row's title) or a label with its value.
         */
        fun SectionItem(header: String? = null, title: String? = null, desc: String? = null): SectionItem =
            if (header != null) SectionItem(name = null, title = header) else SectionItem(name = title, newValue = desc)
    }
}
