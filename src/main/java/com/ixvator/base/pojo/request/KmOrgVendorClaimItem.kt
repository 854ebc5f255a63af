/*
 * Holds one claim number, filled by Gson from the CLAIM_NUMBER key and passed through a Parcel as
 * a single string.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmOrgVendorClaimItem(

	@field:SerializedName("CLAIM_NUMBER")
	val claimNumber: String? = null
) : Parcelable {
	/**
	 * Reads only the one string that writeToParcel writes, so the two must change together.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(claimNumber)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KmOrgVendorClaimItem> {
		override fun createFromParcel(parcel: Parcel): KmOrgVendorClaimItem {
			return KmOrgVendorClaimItem(parcel)
		}

		override fun newArray(size: Int): Array<KmOrgVendorClaimItem?> {
			return arrayOfNulls(size)
		}
	}
}
