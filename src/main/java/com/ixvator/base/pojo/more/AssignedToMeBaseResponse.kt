/*
 * Wraps the optional result of a response parsed by Gson so it can be passed as a Parcelable. A
 * lone 0 flag means there is no result, while a 1 flag is followed by Result's own parceled
 * fields.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssignedToMeBaseResponse(
	@SerializedName("result")
	val result: Result? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (result == null) {
			parcel.writeInt(0)
			// Nothing follows the 0 flag, which matches the null branch of the reader.
			return
		}
		parcel.writeInt(1)
		result.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AssignedToMeBaseResponse> {
		override fun createFromParcel(parcel: Parcel): AssignedToMeBaseResponse {
			return AssignedToMeBaseResponse(
				if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<AssignedToMeBaseResponse?> {
			return arrayOfNulls(size)
		}

	}
}
