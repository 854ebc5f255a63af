/*
 * Holds one page of document items plus the total and page count as mapped by Gson, and parcels
 * them in the order total, pages, docs. Unlike the nullable ints, docs is never null, so it is
 * written as a bare size followed by each item's fields, with no presence flag.
 */
package com.ixvator.base.pojo.documents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MyDocResult(

    @field:SerializedName("total")
    val total: Int? = null,

    @field:SerializedName("pages")
    val pages: Int? = null,

    @field:SerializedName("docs")
    val docs: List<MyDocumetsItem> = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().let { size ->
            ArrayList<MyDocumetsItem>(size).apply {
                // Items are rebuilt with the Parcelable.Creator that parcelableCreator returns for
                // MyDocumetsItem. It must read exactly the fields that each item's writeToParcel
                // wrote, or every later read shifts.
                repeat(size) { add(parcelableCreator<MyDocumetsItem>().createFromParcel(parcel)) }
            }
        }
       ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total?.let { 1 } ?: 0)
        total?.let { parcel.writeInt(it) }
        parcel.writeInt(pages?.let { 1 } ?: 0)
        pages?.let { parcel.writeInt(it) }
        parcel.writeInt(docs.size)
        docs.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyDocResult> {
        override fun createFromParcel(parcel: Parcel): MyDocResult {
            return MyDocResult(parcel)
        }

        override fun newArray(size: Int): Array<MyDocResult?> {
            return arrayOfNulls(size)
        }
    }
}
