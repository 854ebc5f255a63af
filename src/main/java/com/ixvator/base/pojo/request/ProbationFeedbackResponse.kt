/*
 * Holds form fields as a two-level map, read from the formfields JSON key: a String key maps to an
 * inner map of FormFieldItem by field key. The map is parcelled by hand. The writer emits a
 * presence flag and the outer size, then for each entry its key and inner size, then each field
 * key followed by that item's own parcel data. The reader rebuilds maps of those sizes in the same
 * order.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProbationFeedbackResponse(

	@field:SerializedName("formfields")
	val formfields: HashMap<String, HashMap<String, FormFieldItem>>? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		val formfields = this.formfields
		if (formfields == null) {
			dest.writeInt(0)
			return
		}
		dest.writeInt(1)
		// Sizes come before entries so the reader knows how many to consume. For example, {a: {x,
		// y}} is written as 1, 1, "a", 2, "x", item, "y", item.
		dest.writeInt(formfields.size)
		for ((key, value) in formfields) {
			dest.writeString(key)
			dest.writeInt(value.size)
			for ((fieldKey, fieldValue) in value) {
				dest.writeString(fieldKey)
				fieldValue.writeToParcel(dest, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProbationFeedbackResponse> {
		override fun createFromParcel(parcel: Parcel): ProbationFeedbackResponse {
			val formfields: HashMap<String, HashMap<String, FormFieldItem>>?
			if (parcel.readInt() == 0) {
				formfields = null
			} else {
				val size = parcel.readInt()
				formfields = HashMap(size)
				for (i in 0 until size) {
					// The key is read as non-null, so a null string in this slot throws.
					val key = parcel.readString()!!
					val innerSize = parcel.readInt()
					val inner = HashMap<String, FormFieldItem>(innerSize)
					for (j in 0 until innerSize) {
						// FormFieldItem.CREATOR must consume exactly what fieldValue.writeToParcel
						// wrote, or the next key read lands on the wrong slot.
						inner[parcel.readString()!!] = FormFieldItem.CREATOR.createFromParcel(parcel)
					}
					formfields[key] = inner
				}
			}
			return ProbationFeedbackResponse(formfields)
		}

		override fun newArray(size: Int): Array<ProbationFeedbackResponse?> {
			return arrayOfNulls(size)
		}
	}
}
