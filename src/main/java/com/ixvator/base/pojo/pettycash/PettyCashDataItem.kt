/*
 * Holds one petty-cash record that Gson decodes from upper-case JSON keys, with every field
 * nullable, and passes between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one layout: for each field in declaration order, an int flag (0
 * for null, 1 for present), followed by the value only when it is present. Both sides must keep
 * the same field order and value types, or every later field is read from the wrong position.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PettyCashDataItem(

		@field:SerializedName("AVAILABLE_BALANCE")
		val aVAILABLEBALANCE: Int? = null,

		@field:SerializedName("ID")
		val iD: Int? = null,

		@field:SerializedName("IS_AUTO")
		val iSAUTO: Int? = null,

		@field:SerializedName("LIMIT")
		val lIMIT: Int? = null,

		@field:SerializedName("PENDIND_AMOUNT")
		val pENDINGAMOUNT: Int? = null,

		@field:SerializedName("PETTY_REQUEST_AMOUNT")
		val pETTYREQUESTAMOUNT: Double? = null,

		@field:SerializedName("WALLET_ID")
		val wALLETID: Double? = null

) : Parcelable {
    /**
     * Both aliases return iD, and JvmName gives them their own JVM getter names so they cannot
     * clash with the getter generated for iD.
     */
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * A null field costs one int: iD = null writes just 0, while iD = 5 writes 1 and then 5.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (aVAILABLEBALANCE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(aVAILABLEBALANCE)
		}
		if (iD == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iD)
		}
		if (iSAUTO == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSAUTO)
		}
		if (lIMIT == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(lIMIT)
		}
		if (pENDINGAMOUNT == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(pENDINGAMOUNT)
		}
		// The last two fields are doubles, so they go through writeDouble and must be read back
		// with readDouble.
		if (pETTYREQUESTAMOUNT == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(pETTYREQUESTAMOUNT)
		}
		if (wALLETID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(wALLETID)
		}
	}

	companion object CREATOR : Parcelable.Creator<PettyCashDataItem> {
		override fun createFromParcel(parcel: Parcel): PettyCashDataItem {
			// present is reused for each flag in turn, and any nonzero flag counts as present.
			var present = parcel.readInt()
			val aVAILABLEBALANCE = if (present == 0) null else parcel.readInt()
			present = parcel.readInt()
			val iD = if (present == 0) null else parcel.readInt()
			present = parcel.readInt()
			val iSAUTO = if (present == 0) null else parcel.readInt()
			present = parcel.readInt()
			val lIMIT = if (present == 0) null else parcel.readInt()
			present = parcel.readInt()
			val pENDINGAMOUNT = if (present == 0) null else parcel.readInt()
			present = parcel.readInt()
			val pETTYREQUESTAMOUNT = if (present == 0) null else parcel.readDouble()
			present = parcel.readInt()
			val wALLETID = if (present == 0) null else parcel.readDouble()
			return PettyCashDataItem(aVAILABLEBALANCE, iD, iSAUTO, lIMIT, pENDINGAMOUNT, pETTYREQUESTAMOUNT, wALLETID)
		}

		override fun newArray(size: Int): Array<PettyCashDataItem?> {
			return arrayOfNulls(size)
		}
	}
}
