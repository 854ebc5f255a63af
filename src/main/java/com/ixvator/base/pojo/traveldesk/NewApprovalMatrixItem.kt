/*
 * Holds one approval entry that Gson fills from upper-case JSON keys and that is passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: status, remarks, pending-on object, approved date, approver. A
 * mismatch in order or in a flag shifts every later read.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewApprovalMatrixItem(

		@field:SerializedName("APPROVAL_STATUS")
	val aPPROVALSTATUS: Int? = null,

		@field:SerializedName("REMARKS")
	val rEMARKS: String? = null,

		@field:SerializedName("approval_pending_on")
	val approvalPendingOn: ApprovalPendingOn? = null,

		@field:SerializedName("APPROVED_DATE")
	val aPPROVEDDATE: String? = null,

		@field:SerializedName("APPROVAL_BY")
	val aPPROVALBY: Int? = null
) : Parcelable {
    /**
     * These aliases return the same backing values under other spellings. JvmName gives each
     * getter its own JVM name so it does not clash with the getter generated for the constructor
     * property.
     */
    @get:JvmName("getAPPROVALSTATUS_") val APPROVALSTATUS: Int? get() = aPPROVALSTATUS
    @get:JvmName("getapprovalstatus_") val approvalstatus: Int? get() = aPPROVALSTATUS
    @get:JvmName("getREMARKS_") val REMARKS: String? get() = rEMARKS
    @get:JvmName("getremarks_") val remarks: String? get() = rEMARKS
    @get:JvmName("getAPPROVEDDATE_") val APPROVEDDATE: String? get() = aPPROVEDDATE
    @get:JvmName("getapproveddate_") val approveddate: String? get() = aPPROVEDDATE
    @get:JvmName("getAPPROVALBY_") val APPROVALBY: Int? get() = aPPROVALBY
    @get:JvmName("getapprovalby_") val approvalby: Int? get() = aPPROVALBY

	override fun describeContents(): Int {
		return 0
	}

	// Nullable values are preceded by a 0/1 presence flag
	override fun writeToParcel(parcel: Parcel, flags: Int) {

		if (aPPROVALSTATUS == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The property is a val checked above, so it smart-casts to Int here without !!.
			parcel.writeInt(aPPROVALSTATUS)
		}

		parcel.writeString(rEMARKS)

		if (approvalPendingOn == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested object writes its fields inline after the flag, so the reader must call
			// ApprovalPendingOn.createFromParcel at exactly this point.
			approvalPendingOn.writeToParcel(parcel, flags)
		}

		parcel.writeString(aPPROVEDDATE)

		if (aPPROVALBY == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(aPPROVALBY)
		}
	}

	companion object CREATOR : Parcelable.Creator<NewApprovalMatrixItem> {
		override fun createFromParcel(parcel: Parcel): NewApprovalMatrixItem {

			// Reading the flag first consumes one int. For example, a status of 5 was written as 1
			// then 5 and is read back as 5, while null was written as a single 0.
			val aPPROVALSTATUS: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
			// Strings need no flag because Parcel.writeString and readString carry null
			// themselves.
			val rEMARKS: String? = parcel.readString()
			val approvalPendingOn: ApprovalPendingOn? = if (parcel.readInt() == 0)
				null
			else ApprovalPendingOn.createFromParcel(parcel)

			val aPPROVEDDATE: String? = parcel.readString()
			val aPPROVALBY: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

			return NewApprovalMatrixItem(aPPROVALSTATUS, rEMARKS, approvalPendingOn, aPPROVEDDATE, aPPROVALBY)
		}

		override fun newArray(size: Int): Array<NewApprovalMatrixItem?> {
			return arrayOfNulls(size)
		}
	}
}
