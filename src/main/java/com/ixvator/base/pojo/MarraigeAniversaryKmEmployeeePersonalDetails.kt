/*
 * Holds the anniversary date string from the employee's personal details and parcels it as a
 * single string. createFromParcel reads that string straight back, and a null date comes back as
 * null.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarraigeAniversaryKmEmployeeePersonalDetails(

	@field:SerializedName("ANNIVERSARY_DATE")
	val aNNIVERSARYDATE: String? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(aNNIVERSARYDATE)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MarraigeAniversaryKmEmployeeePersonalDetails> {
		override fun createFromParcel(parcel: Parcel): MarraigeAniversaryKmEmployeeePersonalDetails {
			// No presence flag is needed here, because Parcel's string encoding represents null on
			// its own.
			return MarraigeAniversaryKmEmployeeePersonalDetails(parcel.readString())
		}

		override fun newArray(size: Int): Array<MarraigeAniversaryKmEmployeeePersonalDetails?> {
			return arrayOfNulls(size)
		}
	}
}
