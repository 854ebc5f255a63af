/*
 * Holds one itemized row with optional numbers and a name, and parcels it by hand. Each nullable
 * number is written as an int flag followed by the value only when present, and createFromParcel
 * reads them back in the same order.
 */
package com.ixvator.base.pojo.ocr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemListItem constructor(

	@field:SerializedName("unitPrice")
	val unitPrice: Double?=null,

	@field:SerializedName("quantity")
	val quantity: Double?=null,

	@field:SerializedName("sno")
	val sno: Int?=null,

	@field:SerializedName("totalPrice")
	val totalPrice: Double?=null,

	@field:SerializedName("name")
	val name: String?=null
) : Parcelable {

	/**
	 * Example: unitPrice 2.5, quantity null, sno 3, totalPrice null writes 1, 2.5, 0, 1, 3, 0,
	 * then the name.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (unitPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(unitPrice)
		}
		if (quantity == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(quantity)
		}
		if (sno == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sno)
		}
		if (totalPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(totalPrice)
		}
		// writeString accepts null and readString returns it, so name needs no flag.
		parcel.writeString(name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ItemListItem> {
		override fun createFromParcel(parcel: Parcel): ItemListItem {
			// Kotlin evaluates these arguments left to right, matching the write order; reordering
			// constructor parameters would misalign the reads.
			return ItemListItem(
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ItemListItem?> {
			return arrayOfNulls(size)
		}
	}
}
