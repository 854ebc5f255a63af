/*
 * Holds an optional Lms value that Gson reads from the "lms" key, and flattens it into an Android
 * Parcel. CREATOR reads back the same flag-then-fields layout.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LMSResponse(
	@field:SerializedName("lms")
	val lms: Lms? = null
) : Parcelable {

	// A leading int marks whether the nested value is present (1) or null (0)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (lms == null) {
			parcel.writeInt(0)
			return
		}
		parcel.writeInt(1)
		lms.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LMSResponse> {
		override fun createFromParcel(parcel: Parcel): LMSResponse {
			// The flag must be read before delegating, so the nested creator starts at the first
			// field of the nested object.
			return LMSResponse(
				if (parcel.readInt() == 0) null else Lms.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<LMSResponse?> {
			return arrayOfNulls(size)
		}
	}
}
