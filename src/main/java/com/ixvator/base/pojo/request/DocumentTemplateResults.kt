/*
 * Holds one page of document template results that Gson fills from the count, rows and
 * current_page keys, and lets it travel inside an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (count, rows, current_page), so changing
 * one means changing the other. Each row is written by DocumentTemplateResultsItem's writeToParcel
 * and read back by its CREATOR.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentTemplateResults(
	@SerializedName("count") val count: Int? = null,
	@SerializedName("rows") val rows: List<DocumentTemplateResultsItem?>? = null,
	@SerializedName("current_page") val currentPage: Int? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			// Each present row is read by DocumentTemplateResultsItem's constructor, which
			// consumes exactly what that item wrote, so the next flag lines up.
			if (parcel.readInt() == 0) null else DocumentTemplateResultsItem.CREATOR.createFromParcel(parcel)
		},
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (count == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(count)
		}
		if (rows == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The size goes before the items so the reader's List(size) knows how many flag/item
			// pairs to read; rows [a, null] writes 1, 2, 1, a's fields, 0.
			dest.writeInt(rows.size)
			for (item in rows) {
				if (item == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					item.writeToParcel(dest, flags)
				}
			}
		}
		if (currentPage == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(currentPage)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentTemplateResults> {
		override fun createFromParcel(parcel: Parcel): DocumentTemplateResults {
			return DocumentTemplateResults(parcel)
		}

		override fun newArray(size: Int): Array<DocumentTemplateResults?> {
			return arrayOfNulls(size)
		}
	}
}
