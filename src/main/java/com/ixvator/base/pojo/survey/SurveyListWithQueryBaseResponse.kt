/*
 * Holds one page of survey results with totalPages, count and limit, filled by Gson and parceled
 * by hand. writeToParcel writes the result size, then each item, then the three nullable ints.
 * createFromParcel must read them back in that same order.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurveyListWithQueryBaseResponse(

	@field:SerializedName("result")
	val result: List<SurveyResultItem> = ArrayList(),

	@field:SerializedName("totalPages")
	val totalPages: Int? = null,

	@field:SerializedName("count")
	val count: Int? = null,

	@field:SerializedName("limit")
	val limit: Int? = null,

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(result.size)
		result.forEach { it.writeToParcel(parcel, flags) }
		// Each nullable Int is written as a flag, 0 for null or 1 followed by the value, so a null
		// never comes back as a real 0.
		if (null == totalPages) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(totalPages)
		}
		if (null == count) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(count)
		}
		if (null == limit) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(limit)
		}
	}

	companion object CREATOR : Parcelable.Creator<SurveyListWithQueryBaseResponse> {

		override fun createFromParcel(parcel: Parcel): SurveyListWithQueryBaseResponse {

			val size = parcel.readInt()
			val result: List<SurveyResultItem> = (0 until size).mapTo(ArrayList()) {
				SurveyResultItem.CREATOR.createFromParcel(parcel)
			}
			// The flag is read first. For example, 1 then 5 gives 5, while a lone 0 gives null and
			// reads no value.
			val totalPages =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val count =
				if (parcel.readInt() == 0) null else parcel.readInt()
			val limit =
				if (parcel.readInt() == 0) null else parcel.readInt()

			return SurveyListWithQueryBaseResponse(result, totalPages, count, limit,)
		}

		override fun newArray(size: Int): Array<SurveyListWithQueryBaseResponse?> {
			return arrayOfNulls(size)
		}
	}

}
