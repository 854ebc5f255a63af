/*
 * Wraps an optional Data payload for parceling: writeToParcel emits a 0 flag when data is null, or
 * 1 followed by Data's own parcel content. Creator reads that flag to decide whether to call
 * Data.CREATOR or return null data.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationsBaseResponse(
	@SerializedName("data")
	val data: Data? = null
) : Parcelable {
	class Creator : Parcelable.Creator<NotificationsBaseResponse> {
		override fun createFromParcel(parcel: Parcel): NotificationsBaseResponse {
			return NotificationsBaseResponse(
				if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<NotificationsBaseResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NotificationsBaseResponse> = Creator()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (data == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			data!!.writeToParcel(dest, flags)
		}
	}
}
