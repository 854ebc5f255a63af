/*
 * Holds an OCR reply that Gson reads from its JSON keys: an error flag, a list of parsed text
 * items and an exit code. It passes between Android components as a Parcelable. Each nullable
 * value is written as an int flag, 0 for null or 1 followed by the value, and the creator must
 * read them back in the same order.
 */
package com.ixvator.base.pojo.ocr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OcrRawResponse(

	@field:SerializedName("IsErroredOnProcessing")
	val isErroredOnProcessing: Boolean? = null,

	@field:SerializedName("ParsedResults")
	val parsedResults: List<ParsedResultsItem?>? = null,

	@field:SerializedName("OCRExitCode")
	val oCRExitCode: Int? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (isErroredOnProcessing == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(if (isErroredOnProcessing) 1 else 0)
		}

		if (parsedResults == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			// The size goes before the elements so the reader knows how many to read, and each
			// element has its own flag, so a list of [null, item] writes 1, 2, 0, 1 and then the
			// item's text.
			dest.writeInt(parsedResults.size)
			parsedResults.forEach { it ->
				if (it == null) dest.writeInt(0)
				else {
					dest.writeInt(1)
					it.writeToParcel(dest, flags)
				}
			}
		}

		if (oCRExitCode == null) dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(oCRExitCode)
		}
	}

	companion object CREATOR : Parcelable.Creator<OcrRawResponse> {
		override fun createFromParcel(parcel: Parcel): OcrRawResponse {
			return OcrRawResponse(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null
				else parcel.readInt().let { size ->
					ArrayList<ParsedResultsItem?>(size).apply {
						repeat(size) {
							add(if (parcel.readInt() == 0) null else ParsedResultsItem.CREATOR.createFromParcel(parcel))
						}
					}
				},
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<OcrRawResponse?> {
			return arrayOfNulls(size)
		}
	}
}
