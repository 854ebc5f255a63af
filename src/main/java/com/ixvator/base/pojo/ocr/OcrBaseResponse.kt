/*
 * Holds totals, tax, two text fields and a nullable list of nullable ItemListItem rows, and
 * parcels them by hand. The list gets two levels of flags: one for the list itself, then a count,
 * then a flag before each row. Each row's bytes come from ItemListItem.writeToParcel and are read
 * back by ItemListItem.CREATOR.
 */
package com.ixvator.base.pojo.ocr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OcrBaseResponse(

		@field:SerializedName("total")
        val total: Double?= null,

		@field:SerializedName("subtotal")
        val subtotal: Double?= null,

		@field:SerializedName("itemList")
		val itemList: List<ItemListItem?>?=null,

		@field:SerializedName("tax")
        val tax: Double?= null,

		@field:SerializedName("date")
        val date: String?= null,

		@field:SerializedName("categroy")
        val categroy: String?= null
) : Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (total == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(total)
		}
		if (subtotal == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(subtotal)
		}
		// Example: a list of one row and one null writes 1, 2, 1, the row's fields, 0; a null list
		// writes only 0, and an empty list writes 1, 0.
		if(itemList==null){
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(itemList.size)
			itemList.forEach {
				if(it!=null) {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				} else {
					parcel.writeInt(0)
				}

			}
		}

		if (tax == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(tax)
		}
		// date and categroy need no flags, since writeString takes null.
		parcel.writeString(date)
		parcel.writeString(categroy)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OcrBaseResponse> {
		override fun createFromParcel(parcel: Parcel): OcrBaseResponse {
			// Arguments are read in constructor order, which must match the write order above.
			return OcrBaseResponse(
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else {
						val size = parcel.readInt()
						ArrayList<ItemListItem?>(size).apply {
							for (i in 0 until size) {
								// A null entry comes back as null in place, so the list keeps its
								// length and positions.
								add(if (parcel.readInt() == 0) null else ItemListItem.CREATOR.createFromParcel(parcel))
							}
						}
					},
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					parcel.readString(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<OcrBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
