/*
 * Holds one expense category, with its field items and amounts, as a Gson-mapped value that also
 * moves through an Android Parcel. writeToParcel and CREATOR.createFromParcel must read and write
 * values in the same order, so any change to the fields must be made on both sides. Nullable
 * numbers travel as a presence int followed by the value. The field list travels as a count
 * followed by each item.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ExpenseCategoryItem (
	@SerializedName("color") val color: String? = null,
	@SerializedName("field") val field: List<ExpenseCategoryFieldItem> = ArrayList(),
	@SerializedName("rate") val rate: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("icon") val icon: String? = null,
	@SerializedName("description") val description: String? = null,
	@SerializedName("id") val id: Int? = null,
	@SerializedName("type") val type: String? = null,
	@SerializedName("amount") val amount: Double? = null,
	@SerializedName("approved_amount") val approvedAmount: Double? = null,
	@SerializedName("remarks") val remarks: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(color)
		// The count tells the reader how many items follow; an empty list writes only 0.
		dest.writeInt(field.size)
		for (item in field) {
			item.writeToParcel(dest, flags)
		}
		dest.writeString(rate)
		dest.writeString(name)
		dest.writeString(icon)
		dest.writeString(description)
		// Presence flag: an id of 7 writes 1 then 7, while null writes only 0, so the reader reads
		// no value.
		if(id == null) dest.writeInt(0) else{dest.writeInt(1);dest.writeInt(id)}
		dest.writeString(type)
		if(amount == null) dest.writeInt(0) else{dest.writeInt(1);dest.writeDouble(amount)}
		if(approvedAmount == null) dest.writeInt(0) else{dest.writeInt(1);dest.writeDouble(approvedAmount)}
		dest.writeString(remarks)
	}

	companion object CREATOR : Parcelable.Creator<ExpenseCategoryItem> {
		override fun createFromParcel(parcel: Parcel): ExpenseCategoryItem {
			val color = parcel.readString()
			val fields = ArrayList<ExpenseCategoryFieldItem>()
			// The count is read once when the range is built, and then each item reads its own
			// data from the same parcel.
			for (i in 0 until parcel.readInt()) {
				fields.add(parcelableCreator<ExpenseCategoryFieldItem>().createFromParcel(parcel))
			}
			val rate = parcel.readString()
			// Kotlin evaluates these arguments left to right, so the reads follow the write order:
			// name, icon, description, id, type, amount, approvedAmount, remarks.
			return ExpenseCategoryItem(
				color,
				fields,
				rate,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ExpenseCategoryItem?> {
			return arrayOfNulls(size)
		}
	}
}
