/*
 * Holds a creator's email, id and name as mapped by Gson, and moves them through a Parcel in the
 * order email, id, name. The Creator reads them back in the same order, so adding a field means
 * changing both methods together.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CREATEDBY(

	@field:SerializedName("EMPLOYEE_EMAIL")
	val eMPLOYEEEMAIL: String? = null,

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null
):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	// The employee id is written as a presence flag followed by the value.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(eMPLOYEEEMAIL)
		// For example, id 42 writes 1 then 42, while a null id writes only 0.
		if (eMPLOYEEID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(eMPLOYEEID)
		}
		dest.writeString(eMPLOYEENAME)
	}

	class Creator : Parcelable.Creator<CREATEDBY> {
		override fun createFromParcel(parcel: Parcel): CREATEDBY {
			// The middle read consumes one int for a null id and two otherwise, which keeps the
			// name read aligned.
			return CREATEDBY(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CREATEDBY?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CREATEDBY> = Creator()
	}
}
