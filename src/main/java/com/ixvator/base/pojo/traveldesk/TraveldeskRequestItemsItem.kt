/*
 * Holds one traveldesk request item as Gson maps it from upper-case JSON keys, and passes it
 * between Android components as a Parcelable. writeToParcel writes the eleven properties in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order. The two must
 * change together, because adding, removing or reordering a property on one side shifts every
 * later read on the other.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON object that lacks a key leaves that property null
 * rather than failing.
 */
data class TraveldeskRequestItemsItem(

	@field:SerializedName("CATEGORY_ID")
	val cATEGORYID: Int? = null,

	@field:SerializedName("RESERVATION_DATE")
	val rESERVATIONDATE: String? = null,

	@field:SerializedName("STATUS")
	val sTATUS: Int? = null,

	@field:SerializedName("BOOKED_ON")
	val bOOKEDON: String? = null,

	@field:SerializedName("CATEGORY_ICON")
	val cATEGORYICON: Int? = null,

	@field:SerializedName("AMOUNT")
	val aMOUNT: Int? = null,

	@field:SerializedName("REMARKS")
	val rEMARKS: String? = null,

	@field:SerializedName("CATEGORY_COLOR")
	val cATEGORYCOLOR: String? = null,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("CATEGORY_NAME")
	val cATEGORYNAME: String? = null,

	@field:SerializedName("BOOKING_ID")
	val bOOKINGID: String? = null
) : Parcelable
{
	// Nullable ints are written as a presence flag (0/1) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// cATEGORYID is a val, so it smart-casts to Int in the else branch; a value of 5 writes
		// the ints 1 and 5, while null writes only 0.
		if (cATEGORYID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cATEGORYID)
		}
		// Strings need no flag because writeString and readString carry null themselves.
		parcel.writeString(rESERVATIONDATE)
		if (sTATUS == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sTATUS)
		}
		parcel.writeString(bOOKEDON)
		if (cATEGORYICON == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cATEGORYICON)
		}
		if (aMOUNT == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(aMOUNT)
		}
		parcel.writeString(rEMARKS)
		parcel.writeString(cATEGORYCOLOR)
		if (iD == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iD)
		}
		parcel.writeString(cATEGORYNAME)
		parcel.writeString(bOOKINGID)
	}
	
	// No property holds a file descriptor, so no content flags are reported.
	override fun describeContents(): Int {
		return 0
	}
	
	companion object CREATOR : Parcelable.Creator<TraveldeskRequestItemsItem>
	{
		override fun createFromParcel(parcel: Parcel): TraveldeskRequestItemsItem
		{
			// Arguments are evaluated left to right, so each if reads its flag first and reads the
			// value only when the flag is nonzero; this argument order must mirror writeToParcel
			// exactly.
			return TraveldeskRequestItemsItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString()
			)
		}
		
		/**
		 * Only allocates empty slots for the framework to fill.
		 */
		override fun newArray(size: Int): Array<TraveldeskRequestItemsItem?>
		{
			return arrayOfNulls(size)
		}
	}
}
