/*
 * Models one document template row that Gson fills from upper-case JSON keys, and flattens it into
 * an Android Parcel and back. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order. The nested KmEmployeeDetails is written by its
 * own writeToParcel and read by its CREATOR. The two upper-case properties only return
 * tEMPLATENAME and mAILID under another name.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentTemplateResultsItem(
	@SerializedName("FORM_NAME") val fORMNAME: String? = null,
	@SerializedName("ORG_ID") val oRGID: Int? = null,
	@SerializedName("IS_VISIBLE_TO_EMPLOYEE") val iSVISIBLETOEMPLOYEE: Int? = null,
	@SerializedName("TEMPLATE_NAME") val tEMPLATENAME: String? = null,
	@SerializedName("km_employee_details") val kmEmployeeDetails: KmEmployeeDetails? = null,
	@SerializedName("MAILID") val mAILID: Int? = null
) : Parcelable {
    /**
     * Without JvmName this getter would also be named getTEMPLATENAME on the JVM, the same as the
     * getter of tEMPLATENAME, and the class would not compile. Kotlin callers still write
     * TEMPLATENAME.
     */
    @get:JvmName("getTEMPLATENAME_") val TEMPLATENAME: String? get() = tEMPLATENAME
    /**
     * Renamed for the same reason: it would otherwise clash with the getMAILID getter of mAILID.
     */
    @get:JvmName("getMAILID_") val MAILID: Int? get() = mAILID
	// Each nullable non-string value is preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else KmEmployeeDetails.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Strings carry no presence flag because writeString records null itself and readString
		// returns it, so only the Int and object fields need the 0/1 marker.
		dest.writeString(fORMNAME)
		if (oRGID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(oRGID)
		}
		if (iSVISIBLETOEMPLOYEE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSVISIBLETOEMPLOYEE)
		}
		dest.writeString(tEMPLATENAME)
		if (kmEmployeeDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The nested object is written inline, so the constructor must read it at exactly this
			// position, after tEMPLATENAME and before mAILID.
			kmEmployeeDetails.writeToParcel(dest, flags)
		}
		if (mAILID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(mAILID)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentTemplateResultsItem> {
		override fun createFromParcel(parcel: Parcel): DocumentTemplateResultsItem {
			return DocumentTemplateResultsItem(parcel)
		}

		override fun newArray(size: Int): Array<DocumentTemplateResultsItem?> {
			return arrayOfNulls(size)
		}
	}
}
