/*
 * Carries four nullable Int fields that Gson fills from upper-case JSON keys and that pass between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpenseTravelLink(

	@field:SerializedName("EXPENSE_REQ_ID")
	var expenseReqId: Int? = null,

	@field:SerializedName("ID")
	var iD: Int? = null,

	@field:SerializedName("IS_LINK")
	var isLink: Int? = null,

	@field:SerializedName("TRAVEL_REQ_ID")
	var travelReqID: Int? = null
) : Parcelable {
    /**
     * ID and id are extra names for iD. The JvmName annotations rename their accessors so that
     * ID's default getter does not collide with getID, which Kotlin generates for iD.
     */
    @get:JvmName("getID_") @set:JvmName("setID_") var ID: Int?
        get() = iD
        set(value) { iD = value }
    @get:JvmName("getid_") @set:JvmName("setid_") var id: Int?
        get() = iD
        set(value) { iD = value }
	// Each nullable Int is stored as a presence flag (0 = null) followed by the value.
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	/**
	 * A null field writes only the flag 0, and a set field writes 1 and then the value. For
	 * example, expenseReqId = 7 adds 1, 7, while null adds only 0, so a parcel holds between 4 and
	 * 8 Ints.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The var property is copied into a local so the null check can smart-cast it to Int for
		// writeInt.
		val expenseReqId = expenseReqId
		if (expenseReqId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(expenseReqId)
		}
		val iD = iD
		if (iD == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iD)
		}
		val isLink = isLink
		if (isLink == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(isLink)
		}
		val travelReqID = travelReqID
		if (travelReqID == null) {
			parcel.writeInt(0)
			// The early return skips only the value write; the 0 flag is already written, so the
			// constructor's last read still finds it.
			return
		}
		parcel.writeInt(1)
		parcel.writeInt(travelReqID)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExpenseTravelLink> {
		override fun createFromParcel(parcel: Parcel): ExpenseTravelLink {
			return ExpenseTravelLink(parcel)
		}

		override fun newArray(size: Int): Array<ExpenseTravelLink?> {
			return arrayOfNulls(size)
		}
	}
}
