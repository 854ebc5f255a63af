/*
 * Carries one employee entry: nested personal details, profile image, name and numeric ID, mapped
 * from JSON by Gson and parcelled in a fixed order. createFromParcel reads its constructor
 * arguments in exactly the order writeToParcel writes them, so reordering either side alone breaks
 * decoding.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarraigeAniversaryDataItem(

	@field:SerializedName("km_employeee_personal_details")
	val kmEmployeeePersonalDetails: MarraigeAniversaryKmEmployeeePersonalDetails? = null,

	@field:SerializedName("USER_IMAGE_PROFILE")
	val profileImage: String? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null,

	@field:SerializedName("EMPLOYEE_ID")
	val EMPLOYEE_ID: Int? = null
) : Parcelable {

	// Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (kmEmployeeePersonalDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The nested details write their fields inline right after the flag, and
			// createFromParcel hands that span to the details CREATOR.
			kmEmployeeePersonalDetails.writeToParcel(dest, flags)
		}
		dest.writeString(profileImage)
		dest.writeString(eMPLOYEENAME)
		// A null ID writes just 0, while 42 writes 1 and then 42, so a 0 flag never leads to
		// reading an extra int.
		if (EMPLOYEE_ID == null) {
			dest.writeInt(0)
			return
		}
		dest.writeInt(1)
		dest.writeInt(EMPLOYEE_ID)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MarraigeAniversaryDataItem> {
		override fun createFromParcel(parcel: Parcel): MarraigeAniversaryDataItem {
			return MarraigeAniversaryDataItem(
				if (parcel.readInt() == 0) null else MarraigeAniversaryKmEmployeeePersonalDetails.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null)
		}

		override fun newArray(size: Int): Array<MarraigeAniversaryDataItem?> {
			return arrayOfNulls(size)
		}
	}
}
