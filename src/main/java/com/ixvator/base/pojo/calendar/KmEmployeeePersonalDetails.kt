/*
 * Holds an employee's status and gender from JSON and carries them as a Parcelable. writeToParcel
 * and createFromParcel share one layout: a 0/1 flag, then the status only when present, then the
 * gender string.
 */
package com.ixvator.base.pojo.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmEmployeeePersonalDetails(

	@field:SerializedName("EMPLOYEE_STATUS")
	val eMPLOYEESTATUS: Int? = null,

	@field:SerializedName("GENDER")
	val gENDER: String? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Status 3 writes 1, 3, then the gender; a null status writes 0 and then the gender.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (eMPLOYEESTATUS == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(eMPLOYEESTATUS)
		}
		dest.writeString(gENDER)
	}

	companion object CREATOR : Parcelable.Creator<KmEmployeeePersonalDetails> {
		override fun createFromParcel(parcel: Parcel): KmEmployeeePersonalDetails {
			return KmEmployeeePersonalDetails(
				if(parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<KmEmployeeePersonalDetails?> {
			return arrayOfNulls(size)
		}
	}
}
