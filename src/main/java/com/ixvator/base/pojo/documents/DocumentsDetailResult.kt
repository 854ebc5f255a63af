/*
 * Holds one page of detail documents with the total, page count and current page, mapped from JSON
 * by Gson. Each nullable field is parceled as a presence flag and then its value, and is read back
 * in the same order: total, pages, docs, currentPage.
 */
package com.ixvator.base.pojo.documents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentsDetailResult(

    @field:SerializedName("total")
    val total: Int? = null,

    @field:SerializedName("pages")
    val pages: Int? = null,

    @field:SerializedName("docs")
    val docs: List<MyDocsDetailItem>? = ArrayList(),

    @field:SerializedName("current_page")
    val currentPage: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        if (parcel.readInt() == 0) null else {
            // The list carries its flag and its size before the items, so items are read by count.
            // An empty list writes [1, 0] and reads back empty, while null writes [0].
            val size = parcel.readInt()
            ArrayList<MyDocsDetailItem>(size).apply {
                repeat(size) { add(MyDocsDetailItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }) {
    }

    /**
     * For a total of 3, null pages, one doc and page 1, the parcel holds [1, 3, 0, 1, 1, doc
     * fields, 1, 1].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total?.let { 1 } ?: 0)
        total?.let { parcel.writeInt(it) }
        parcel.writeInt(pages?.let { 1 } ?: 0)
        pages?.let { parcel.writeInt(it) }
        if (docs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(docs.size)
            docs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(currentPage?.let { 1 } ?: 0)
        currentPage?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentsDetailResult> {
        override fun createFromParcel(parcel: Parcel): DocumentsDetailResult {
            return DocumentsDetailResult(parcel)
        }

        override fun newArray(size: Int): Array<DocumentsDetailResult?> {
            return arrayOfNulls(size)
        }
    }
}
