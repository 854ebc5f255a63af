/*
 * Holds one time-log record that Gson fills from JSON by the upper-case keys, and lets it be
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, because a parcel carries only values and no names.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so JSON that lacks any key still parses.
 */
data class TIMELOGSItem(

	@field:SerializedName("DATE")
	val DATE: String? = null,
	@field:SerializedName("START_TIME")
	val STARTTIME: String? = null,

	@field:SerializedName("STATUS")
	val STATUS: Int? = null,

	@field:SerializedName("END_TIME")
	val ENDTIME: String? = null,

	@field:SerializedName("APPROVED_TIME")
	val APPROVEDTIME: String? = null,

	@field:SerializedName("TOTAL_TIME")
	val TOTALTIME: String? = null,

	@field:SerializedName("ID")
	val ID: Int? = null,

	@field:SerializedName("IS_MAPPED")
	val ISMAPPED: Int? = null,

	@field:SerializedName("STATUS_DISPLAY")
	val STATUSDISPLAY: String? = null,

	@field:SerializedName("APPROVER_REMARKS")
	val APPROVERREMARKS: String? = null,

	@field:SerializedName("EXTERNAL_APPROVAL_STATUS")
	val EXTERNALAPPROVALSTATUS: Int? = null,
): Parcelable {

	// Nullable ints are written as a presence flag (0 or 1) followed by the value when present
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(DATE)
		dest.writeString(STARTTIME)
		// A STATUS of 3 writes 1 then 3, and a null STATUS writes just 0.
		if (STATUS==null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(STATUS)
		}
		dest.writeString(ENDTIME)
		dest.writeString(APPROVEDTIME)
		dest.writeString(TOTALTIME)
		if (ID==null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(ID)
		}
		if (ISMAPPED==null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(ISMAPPED)
		}
		dest.writeString(STATUSDISPLAY)
		dest.writeString(APPROVERREMARKS)
		if (EXTERNALAPPROVALSTATUS==null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(EXTERNALAPPROVALSTATUS)
		}

	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<TIMELOGSItem> {
		/**
		 * Reads values back in write order. For each nullable int it reads the flag first, and
		 * reads a second int only when the flag is nonzero.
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
		@JvmField
		val CREATOR: Parcelable.Creator<TIMELOGSItem> = Creator()
	}

}
