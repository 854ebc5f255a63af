/*
 * Holds one record that Gson fills from upper-case JSON keys such as "STATUS" and "CID", and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in
 * declaration order and puts a presence flag before each nullable Int. Creator.createFromParcel
 * reads them back in that same order to rebuild the object. The framework finds the static CREATOR
 * field to unparcel it, so any change to field order or types must be made identically in both
 * methods.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuaterDataItem(

	@field:SerializedName("STATUS")
	val sTATUS: Int? = null,

	@field:SerializedName("CDID")
	val cDID: Int? = null,

	@field:SerializedName("MODULES")
	val mODULES: String? = null,

	@field:SerializedName("TENURE")
	val tENURE: Int? = null,

	@field:SerializedName("QUARTER")
	val qUARTER: Int? = null,

	@field:SerializedName("ASSESSMENT_VISIBILITY")
	val aSSESSMENTVISIBILITY: Int? = null,

	@field:SerializedName("END_DATE")
	val eNDDATE: String? = null,

	@field:SerializedName("START_DATE")
	val sTARTDATE: String? = null,

	@field:SerializedName("OBJECTIVE_MODULE")
	val oBJECTIVEMODULE: String? = null,

	@field:SerializedName("CID")
	val cID: Int? = null
) : Parcelable {

	/**
	 * Returns 0 because the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Writes 1 then the value when present, so sTATUS = 5 becomes 1,5 and null becomes just 0;
		// the reader must check the flag before reading a value.
		if (sTATUS == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(sTATUS)
		}
		if (cDID == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(cDID)
		}
		// Strings need no flag because writeString records null itself.
		dest.writeString(mODULES)
		if (tENURE == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(tENURE)
		}
		if (qUARTER == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(qUARTER)
		}
		if (aSSESSMENTVISIBILITY == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(aSSESSMENTVISIBILITY)
		}
		dest.writeString(eNDDATE)
		dest.writeString(sTARTDATE)
		dest.writeString(oBJECTIVEMODULE)
		if (cID == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(cID)
		}
	}

	/**
	 * Reads must mirror writeToParcel exactly; skipping or adding one flag shifts every later
	 * field onto the wrong bytes.
	 */
	class Creator : Parcelable.Creator<QuaterDataItem> {
		override fun createFromParcel(parcel: Parcel): QuaterDataItem {
			// Each nullable Int is preceded by a presence flag (0 = null)
			return QuaterDataItem(
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() })
		}

		/**
		 * Used by the framework when unparcelling arrays of this type.
		 */
		override fun newArray(size: Int): Array<QuaterDataItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<QuaterDataItem> = Creator()
	}
}
