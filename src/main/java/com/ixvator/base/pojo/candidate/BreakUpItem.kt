/*
 * Holds one labelled amount that Gson maps from the HEAD_AMOUNT, DISPLAY_NAME and HEAD_NAME keys,
 * with any of them allowed to be null. It is passed between Android components as a Parcelable by
 * writing its three strings in one fixed order and reading them back in that same order.
 */
package com.ixvator.base.pojo.candidate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BreakUpItem(

	@field:SerializedName("HEAD_AMOUNT")
	val hEADAMOUNT: String? = null,

	@field:SerializedName("DISPLAY_NAME")
	val dISPLAYNAME: String? = null,

	@field:SerializedName("HEAD_NAME")
	val hEADNAME: String? = null
) : Parcelable {
    /**
     * The JVM getter of hEADAMOUNT is already named getHEADAMOUNT, so this alias needs its own
     * JvmName to avoid a signature clash.
     */
    @get:JvmName("getHEADAMOUNT_") val HEADAMOUNT: String? get() = hEADAMOUNT
    @get:JvmName("getDISPLAYNAME_") val DISPLAYNAME: String? get() = dISPLAYNAME
	/**
	 * Reads exactly three strings, in the order writeToParcel writes them.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(hEADAMOUNT)
		parcel.writeString(dISPLAYNAME)
		parcel.writeString(hEADNAME)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BreakUpItem> {
		override fun createFromParcel(parcel: Parcel): BreakUpItem {
			return BreakUpItem(parcel)
		}

		override fun newArray(size: Int): Array<BreakUpItem?> {
			return arrayOfNulls(size)
		}
	}
}
