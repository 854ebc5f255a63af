/*
 * Holds a page of DocsItem results with optional total and pages counts, and parcels it. Each
 * count is written as a presence int followed by its value. The docs list is written as its size
 * followed by each item, and the Parcel constructor replays that order.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Result(

	@field:SerializedName("total")
	val total: Int? = null,

	@field:SerializedName("pages")
	val pages: Int? = null,

	@field:SerializedName("docs")
	val docs: List<DocsItem> = arrayListOf()

) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.run { if(readInt() == 0) null else readInt() },
		parcel.run { if(readInt() == 0) null else readInt() },
		arrayListOf<DocsItem>().apply {
			// The count is read first, and a count of 0 yields an empty list rather than null,
			// which matches the non-null docs default.
			repeat(parcel.readInt()) {
				add(DocsItem.CREATOR.createFromParcel(parcel))
			}
		}) {

	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if(total==null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(total)
		}
		if(pages==null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(pages)
		}
		// Because docs is non-null, no presence flag comes before the size.
		parcel.writeInt(docs.size)
		docs.forEach {
			it.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Result> {
		override fun createFromParcel(parcel: Parcel): Result {
			return Result(parcel)
		}

		override fun newArray(size: Int): Array<Result?> {
			return arrayOfNulls(size)
		}
	}
}
