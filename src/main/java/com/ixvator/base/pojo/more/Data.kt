/*
 * Wraps an optional Ticket and a list of SubCategoryListItem entries from JSON. It writes them to
 * a Parcel by handing off to each nested type's own writeToParcel. The list defaults to empty,
 * never null.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("ticket")
    val ticket: Ticket? = null,

    @SerializedName("subCategoryList")
    val subCategoryList: List<SubCategoryListItem> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (ticket == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ticket.writeToParcel(this, flags)
            }
            // The size goes before the items so the reader knows how many entries to rebuild; an
            // empty list writes just 0.
            writeInt(subCategoryList.size)
            subCategoryList.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return parcel.run {
                Data(
                    if (readInt() == 0) null else Ticket.CREATOR.createFromParcel(this),
                    arrayListOf<SubCategoryListItem>().apply {
                        // The count is read once, when the range is built, and then each item is
                        // read in turn.
                        for (i in 0 until readInt()) {
                            // this@run names the Parcel, because inside apply this refers to the
                            // list.
                            add(SubCategoryListItem.CREATOR.createFromParcel(this@run))
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
