/*
 * Carries an optional amount and a list of expense types, which Gson decodes and which travel as a
 * Parcelable. The amount uses a 0/1 presence flag. The list is written as its size followed by
 * each item's own parcel content, and createFromParcel reads the size and then rebuilds that many
 * items through the item CREATOR.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PettyEmployeeExpenseTypeResponse(

		@field:SerializedName("amount")
		val amount: Int? = null,

		@field:SerializedName("expenseTypeList")
		val expenseTypeList: List<PettyExpenseTypeItem> = arrayListOf()
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (amount == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(amount)
		}
		// The list is never null, so it needs no flag: an empty list writes only 0, and the read
		// loop then runs zero times.
		dest.writeInt(expenseTypeList.size)
		for (item in expenseTypeList)
			item.writeToParcel(dest,flags)
	}

	companion object CREATOR : Parcelable.Creator<PettyEmployeeExpenseTypeResponse> {
		override fun createFromParcel(parcel: Parcel): PettyEmployeeExpenseTypeResponse {
			val present = parcel.readInt()
			val amount = if (present == 0) null else parcel.readInt()
			val expenseTypeList = arrayListOf<PettyExpenseTypeItem>()
			val size = parcel.readInt()
			for (i in 0 until size)
				expenseTypeList.add(PettyExpenseTypeItem.CREATOR.createFromParcel(parcel))
			return PettyEmployeeExpenseTypeResponse(amount, expenseTypeList)
		}

		override fun newArray(size: Int): Array<PettyEmployeeExpenseTypeResponse?> {
			return arrayOfNulls(size)
		}
	}
}
