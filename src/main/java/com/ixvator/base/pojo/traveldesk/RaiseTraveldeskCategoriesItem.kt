/*
 * Describes one travel-desk category and its form fields, built by Gson and sent through a Parcel.
 * writeToParcel writes the flagged category and currency ids, then a count followed by each
 * CategoryFieldItem. createFromParcel reads them back in that order, so categoryName and dynamic
 * are null on the rebuilt object.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RaiseTraveldeskCategoriesItem(

	@field:SerializedName("CATEGORY_ID")
	var categoryID: Int? = null,

	@field:SerializedName("CURRENCY_ID")
	var currencyID: Int? = null,

	@field:SerializedName("FORM_FEILDS")
	val formFields: MutableList<CategoryFieldItem> = ArrayList()
) : Parcelable {

	var categoryName: String ? = null

	@field:SerializedName("dynamic")
	var dynamic: HashMap<String?, Any?> ? = null

	override fun describeContents(): Int {
		return 0
	}

	// categoryName and dynamic are not written to the parcel
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (categoryID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// These are mutable vars, so Kotlin cannot smart-cast them after the null check, and
			// !! is required.
			parcel.writeInt(categoryID!!)
		}
		if (currencyID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(currencyID!!)
		}

		// The size goes first so the reader knows how many CategoryFieldItem records follow. An
		// empty list writes only 0.
		parcel.writeInt(formFields.size)

		formFields.forEach {
			it.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<RaiseTraveldeskCategoriesItem> {
		override fun createFromParcel(parcel: Parcel): RaiseTraveldeskCategoriesItem {
			val categoryId = if (parcel.readInt() == 0) null else parcel.readInt()
			val currencyId = if (parcel.readInt() == 0) null else parcel.readInt()
			val formFieldsSize = parcel.readInt()
			// Each CategoryFieldItem.createFromParcel call consumes exactly the bytes its
			// writeToParcel produced, so the loop stays aligned for the next element.
			val formFields = ArrayList<CategoryFieldItem>(formFieldsSize)
			for (i in 0 until formFieldsSize) {
				formFields.add(CategoryFieldItem.createFromParcel(parcel))
			}
			return RaiseTraveldeskCategoriesItem(categoryId, currencyId, formFields)
		}

		override fun newArray(size: Int): Array<RaiseTraveldeskCategoriesItem?> {
			return arrayOfNulls(size)
		}
	}
}
