/*
 * Carries an optional page number for a notifications request, parcelled as a presence flag and
 * then the value. Page 2 writes 1 and 2, null writes just 0, and Creator reverses this to restore
 * either the number or null.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationsRequest(

	@SerializedName("page")
	val page: Int? = null
) : Parcelable {
	class Creator : Parcelable.Creator<NotificationsRequest> {
		override fun createFromParcel(parcel: Parcel): NotificationsRequest {
			return NotificationsRequest(
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<NotificationsRequest?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NotificationsRequest> = Creator()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (page == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(page)
		}
	}
}
