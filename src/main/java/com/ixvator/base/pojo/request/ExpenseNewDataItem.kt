/*
 * Wraps a single nullable project id mapped from JSON by Gson, and parcels it as a 0/1 presence
 * flag followed by the value when present.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpenseNewDataItem(

	@field:SerializedName("PROJECT_ID")
	val pROJECTID: Int? = null

):Parcelable{
	override fun describeContents(): Int {
		return 0;
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			if (pROJECTID == null) writeInt(0)
			else {
				writeInt(1)
				writeInt(pROJECTID)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ExpenseNewDataItem> {
			override fun createFromParcel(source: Parcel): ExpenseNewDataItem {
				return with(source) {
					// A 0 flag yields null without reading further; for example, id 7 is written
					// as 1 then 7 and read back as 7.
					ExpenseNewDataItem(
						if (readInt() == 0) null
						else readInt()
					)
				}
			}

			override fun newArray(size: Int): Array<ExpenseNewDataItem?> {
				return arrayOfNulls(size)
			}
		}
	}

}
