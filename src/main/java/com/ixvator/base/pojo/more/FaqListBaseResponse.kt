/*
 * Wraps FaqDataResult under the "result" key as the top-level FAQ list response, and parcels it
 * with a presence flag in front.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaqListBaseResponse(
	@SerializedName("result")
	private val result: FaqDataResult? = null
) : Parcelable {
	fun getResult(): FaqDataResult? {
		return result
	}

	companion object CREATOR : Parcelable.Creator<FaqListBaseResponse> {
		override fun createFromParcel(parcel: Parcel): FaqListBaseResponse {
			return FaqListBaseResponse(
					if (parcel.readInt() == 0) null else {
						FaqDataResult.CREATOR.createFromParcel(parcel)
					}
			)
		}

		override fun newArray(size: Int): Array<FaqListBaseResponse?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val result = result
		// A missing result writes only 0. Otherwise 1 is followed by FaqDataResult's own fields,
		// which createFromParcel hands straight to that class's CREATOR.
		if (result == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			result.writeToParcel(parcel, flags)
		}
	}
}
