package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TIMELOGSItem(

	@field:SerializedName("DATE")
	val dATE: String? = null,
	@field:SerializedName("START_TIME")
	val sTARTTIME: String? = null,

	@field:SerializedName("STATUS")
	val sTATUS: Int? = null,

	@field:SerializedName("END_TIME")
	val eNDTIME: String? = null,

	@field:SerializedName("APPROVED_TIME")
	val aPPROVEDTIME: String? = null,

	@field:SerializedName("TOTAL_TIME")
	val tOTALTIME: String? = null,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("IS_MAPPED")
	val iSMAPPED: Int? = null,

	@field:SerializedName("STATUS_DISPLAY")
	val sTATUSDISPLAY: String? = null,

	@field:SerializedName("APPROVER_REMARKS")
	val aPPROVERREMARKS: String? = null,

	@field:SerializedName("EXTERNAL_APPROVAL_STATUS")
	val eXTERNALAPPROVALSTATUS: Int? = null,
): Parcelable {

	// Nullable ints are written as a presence flag (0 or 1) followed by the value when present
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Fields are written in the same order that createFromParcel reads them back. Adding,
		// removing or reordering a write without matching the read shifts every later value.
		dest.writeString(dATE)
		dest.writeString(sTARTTIME)
		if (sTATUS==null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(sTATUS)
		}
		dest.writeString(eNDTIME)
		dest.writeString(aPPROVEDTIME)
		dest.writeString(tOTALTIME)
		if (iD==null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(iD)
		}
		if (iSMAPPED==null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(iSMAPPED)
		}
		dest.writeString(sTATUSDISPLAY)
		dest.writeString(aPPROVERREMARKS)
		if (eXTERNALAPPROVALSTATUS==null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(eXTERNALAPPROVALSTATUS)
		}

	}

	/**
	 * No file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<TIMELOGSItem> {
		/**
		 * Arguments are positional, so they follow the constructor's declaration order, which
		 * matches the write order above.
		 */
		override fun createFromParcel(parcel: Parcel) = TIMELOGSItem(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt()==0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt()==0) null else parcel.readInt(),
			if (parcel.readInt()==0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt()!=0) parcel.readInt() else null
		)
		override fun newArray(size: Int) = arrayOfNulls<TIMELOGSItem>(size)
	}

	companion object {
		/**
		 * Android looks up a static CREATOR field, so it must be exposed as a Java field.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<TIMELOGSItem> = Creator()
	}

}
