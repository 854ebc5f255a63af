/*
 * Holds one page of request results, with the total and pages counts and the docs list, read from
 * JSON through Gson and parcelable for Android. Both counts are written as a presence flag before
 * the value, and docs with a size prefix, then read back in the same order.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Requests(

	@field:SerializedName("total")
	val total: Int? = null,

	@field:SerializedName("pages")
	val pages: Int? = null,

	@field:SerializedName("docs")
	val docs: List<DocsItem> = arrayListOf()

) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			if (total == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(total!!)
			}
			if (pages == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(pages!!)
			}
			writeInt(docs.size)
			docs.forEach {
				it.writeToParcel(dest, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<Requests> {
		override fun createFromParcel(parcel: Parcel): Requests {
			return parcel.run {
				Requests(
					if (readInt() == 0) null else readInt(),
					if (readInt() == 0) null else readInt(),
					ArrayList<DocsItem>().apply {
						// Reads the size written before the docs; a size of zero gives an empty
						// ArrayList.
						repeat(readInt()) {
							add(DocsItem.CREATOR.createFromParcel(parcel))
						}
					}
				)
			}
		}

		override fun newArray(size: Int): Array<Requests?> {
			return arrayOfNulls(size)

		}

	}
}
