/*
 * Holds the total and pages counts and the list of FAQ entries from a response, and parcels them.
 * Each entry is written by FaqDataDocsItem.writeToParcel and read back by its CREATOR, so that
 * class's field order must stay in step with this one.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaqDataResult(
	@SerializedName("total")
	private val total: Int? = null,
	@SerializedName("pages")
	private val pages: Int? = null,
	@SerializedName("docs")
	private val docs: List<FaqDataDocsItem>? = ArrayList()
) : Parcelable {
	fun getTotal(): Int? {
		return total
	}

	fun getPages(): Int? {
		return pages
	}

	fun getDocs(): List<FaqDataDocsItem>? {
		return docs
	}

	companion object CREATOR : Parcelable.Creator<FaqDataResult> {
		override fun createFromParcel(parcel: Parcel): FaqDataResult {
			return FaqDataResult(
					if (parcel.readInt() == 0) null else {
						parcel.readInt()
					},
					if (parcel.readInt() == 0) null else {
						parcel.readInt()
					},
					if (parcel.readInt() == 0) null else {
						// The list is read as a count followed by that many entries, so two docs
						// arrive as 1, 2, then two entry blocks.
						val size = parcel.readInt()
						val list = ArrayList<FaqDataDocsItem>(size)
						repeat(size) {
							list += FaqDataDocsItem.CREATOR.createFromParcel(parcel)
						}
						list
					}
			)
		}

		override fun newArray(size: Int): Array<FaqDataResult?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val total = total
		if (total == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(total)
		}
		val pages = pages
		if (pages == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pages)
		}
		val docs = docs
		if (docs == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(docs.size)
			// Entries carry no per-item null flag because the element type is non-null, so the
			// reader expects exactly docs.size blocks here.
			docs.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
	}
}
