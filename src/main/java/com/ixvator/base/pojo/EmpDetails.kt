package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmpDetails(

	@field:SerializedName("EMP_USER_ID")
	val  eMPUSERID: Int? = null,

	@field:SerializedName("EMPLOYEE_CODE")
	val eMPLOYEECODE: String? = null
) : Parcelable {
	/**
	 * The 0/1 flag and eMPUSERID are read before the employee code, mirroring writeToParcel.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt().let {
				if (it == 0) null else parcel.readInt()
			},
			parcel.readString()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A null eMPUSERID writes only 0, while a value of 0 writes 1 then 0.
		if (eMPUSERID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(eMPUSERID)
		}
		dest.writeString(eMPLOYEECODE)

	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR :
			Parcelable.Creator<EmpDetails> {
		override fun createFromParcel(parcel: Parcel):
				EmpDetails {
			return EmpDetails(
					parcel
			)
		}

		override fun newArray(size: Int): Array<EmpDetails?> {
			return arrayOfNulls(size)
		}
	}
}
