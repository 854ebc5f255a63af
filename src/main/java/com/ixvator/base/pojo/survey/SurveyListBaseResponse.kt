/*
 * Holds the survey list with its attempted and skipped strings, filled by Gson and passed between
 * Android components as a Parcelable. createFromParcel must read fields back in exactly the order
 * writeToParcel writes them.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurveyListBaseResponse(

	@field:SerializedName("surveys")
	val surveys: List<SurveysItem> = ArrayList(),

	@field:SerializedName("attempted")
	var attempted: String? = null,

	@field:SerializedName("skipped")
	var skipped: String? = null,

	) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The size goes first so that createFromParcel knows how many items to read.
		parcel.writeInt(surveys.size)
		surveys.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeString(attempted)
		parcel.writeString(skipped)
	}

	companion object CREATOR : Parcelable.Creator<SurveyListBaseResponse> {

		override fun createFromParcel(parcel: Parcel): SurveyListBaseResponse {

			val size = parcel.readInt()
			val surveys: List<SurveysItem> = (0 until size).mapTo(ArrayList()) { 
				SurveysItem.CREATOR.createFromParcel(parcel)
			}
			// These strings are read only after the items, because each item reads its own fields
			// from the same parcel.
			val attempted = parcel.readString()
			val skipped = parcel.readString()
			return SurveyListBaseResponse(surveys, attempted, skipped)
		}

		override fun newArray(size: Int): Array<SurveyListBaseResponse?> {
			return arrayOfNulls(size)
		}
	}

}
