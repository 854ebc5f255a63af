/*
 * Holds the single value sent under the JSON key MOOD. Its parcel form is just that one nullable
 * string, with no presence flag, since writeString and readString carry null themselves.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MoodsRequest(

	@SerializedName("MOOD")
	val mOOD: String? = null

): Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(mOOD)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<MoodsRequest> = object : Parcelable.Creator<MoodsRequest> {
			override fun createFromParcel(parcel: Parcel): MoodsRequest {
				return MoodsRequest(
						parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<MoodsRequest?> = arrayOfNulls(size)
		}
	}
}
