/*
 * Wraps one block of recognised text from the OCR reply; it is parceled as a single string, and
 * writeString and readString also carry null, so no presence flag is needed.
 */
package com.ixvator.base.pojo.ocr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParsedResultsItem(

	@field:SerializedName("ParsedText")
	val parsedText: String? = null
): Parcelable {

	override fun describeContents(): Int { return 0 }

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(parsedText)
	}

	companion object CREATOR : Parcelable.Creator<ParsedResultsItem> {
		override fun createFromParcel(parcel: Parcel): ParsedResultsItem {
			return ParsedResultsItem(
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ParsedResultsItem?> {
			return arrayOfNulls(size)
		}
	}
}
