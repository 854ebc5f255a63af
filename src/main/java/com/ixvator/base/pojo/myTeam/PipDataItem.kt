/*
 * Models one record of a JSON response, filled by Gson through the SerializedName keys, and lets
 * it travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order and hands nested objects and list items to their own writeToParcel.
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object. The uppercase
 * properties expose some fields under a second name.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PipDataItem(

	@field:SerializedName("IMPROVEMENT_PLAN")
	val iMPROVEMENTPLAN: String? = null,

	@field:SerializedName("pip_initiate_by")
	val pipInitiateBy: PipInitiateBy? = null,

	@field:SerializedName("CONCLUSION")
	val cONCLUSION: String? = null,

	@field:SerializedName("END_DATE")
	val eNDDATE: String? = null,

	@field:SerializedName("START_DATE")
	val sTARTDATE: String? = null,

	@field:SerializedName("km_org_pip_feedback")
	val kmOrgPipFeedback: List<KmOrgPipFeedbackItem> = ArrayList(),

	@field:SerializedName("pip_employee_details")
	val pipEmployeeDetails: PipEmployeeDetails? = null,

	@field:SerializedName("km_org_pip_intervals")
	val kmOrgPipIntervals: List<ReviewOnItem> = ArrayList(),

	@field:SerializedName("OTHER_REMARKS")
	val oTHERREMARKS: String? = null,

	@field:SerializedName("STATUS")
	val sTATUS: Int? = null,

	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@field:SerializedName("REASON")
	val rEASON: Int? = null,

	@field:SerializedName("IS_EXTEND")
	val iSEXTEND: Int? = null,

	@field:SerializedName("NOTIFY_EMP_IDS")
	val nOTIFYEMPIDs: String? = null
) : Parcelable {
	/**
	 * Each uppercase property would compile to the same JVM getter as its lowercase field, such as
	 * getOTHERREMARKS, so JvmName adds an underscore to avoid the clash; both read the same value.
	 */
	@get:JvmName("getOTHERREMARKS_") val OTHERREMARKS: String? get() = oTHERREMARKS
	@get:JvmName("getNOTIFYEMPIDs_") val NOTIFYEMPIDs: String? get() = nOTIFYEMPIDs
	@get:JvmName("getREASON_") val REASON: Int? get() = rEASON
	@get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
	@get:JvmName("getSTARTDATE_") val STARTDATE: String? get() = sTARTDATE
	@get:JvmName("getENDDATE_") val ENDDATE: String? get() = eNDDATE
	@get:JvmName("getIMPROVEMENTPLAN_") val IMPROVEMENTPLAN: String? get() = iMPROVEMENTPLAN

	// Nullable values are preceded by a 0/1 presence flag, lists by their size
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeString records null itself, so String fields need no presence flag.
		dest.writeString(iMPROVEMENTPLAN)
		if (pipInitiateBy == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			pipInitiateBy.writeToParcel(dest, flags)
		}
		dest.writeString(cONCLUSION)
		dest.writeString(eNDDATE)
		dest.writeString(sTARTDATE)
		// A list of 2 items writes 2 and then the data of both items; the reader rebuilds it with
		// List(2) calling the item creator twice.
		dest.writeInt(kmOrgPipFeedback.size)
		for (item in kmOrgPipFeedback) {
			item.writeToParcel(dest, flags)
		}
		if (pipEmployeeDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			pipEmployeeDetails.writeToParcel(dest, flags)
		}
		dest.writeInt(kmOrgPipIntervals.size)
		for (item in kmOrgPipIntervals) {
			item.writeToParcel(dest, flags)
		}
		dest.writeString(oTHERREMARKS)
		// A null STATUS writes only 0; a STATUS of 5 writes 1 and then 5, which the reader turns
		// back into 5.
		if (sTATUS == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(sTATUS)
		}
		dest.writeString(cREATEDON)
		if (rEASON == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(rEASON)
		}
		if (iSEXTEND == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSEXTEND)
		}
		// Any change to this field order must be mirrored in createFromParcel.
		dest.writeString(nOTIFYEMPIDs)
	}

	/**
	 * Returns 0 because the parcel carries no special contents such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PipDataItem> {
		override fun createFromParcel(parcel: Parcel): PipDataItem {
			// Arguments follow the constructor's parameter order and must read values in exactly
			// the order writeToParcel wrote them, because one misplaced read shifts every later
			// field; the ReviewOnItem creator is looked up through parcelableCreator.
			return PipDataItem(
				parcel.readString(),
				if (parcel.readInt() == 0) null else PipInitiateBy.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				List(parcel.readInt()) { KmOrgPipFeedbackItem.CREATOR.createFromParcel(parcel) },
				if (parcel.readInt() == 0) null else PipEmployeeDetails.CREATOR.createFromParcel(parcel),
				List(parcel.readInt()) { parcelableCreator<ReviewOnItem>().createFromParcel(parcel) },
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		/**
		 * Returns an array of the given size filled with nulls.
		 */
		override fun newArray(size: Int): Array<PipDataItem?> {
			return arrayOfNulls(size)
		}
	}
}
