/*
 * Holds one row of ten nullable String and Int fields that Gson fills from upper-case JSON keys
 * and that pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor, reached through CREATOR.createFromParcel, must agree on field order exactly.
 * Strings go straight through writeString and readString, while each Int is preceded by a flag, so
 * any mismatch shifts every later read.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmEmpRawDataItem(

	@SerializedName("SECTION_NAME")
	val sECTIONNAME: String? = null,

	@SerializedName("CREATED_BY")
	val cREATEDBY: Int? = null,

	@SerializedName("POSITION")
	val pOSITION: Int? = null,

	@SerializedName("ORG_ID")
	val oRGID: Int? = null,

	@SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@SerializedName("FIELD_VALUE")
	val fIELDVALUE: String? = null,

	@SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@SerializedName("ID")
	val iD: Int? = null,

	@SerializedName("FIELD_NAME")
	val fIELDNAME: String? = null,

	@SerializedName("FORM_TYPE")
	val fORMTYPE: Int? = null
) : Parcelable {
    /**
     * These are read-only extra names for some fields; sECTIONNAME, oRGID and fORMTYPE have none.
     * JvmName renames each getter so it does not clash with the one Kotlin generates for the
     * original property, for example getCREATEDBY for cREATEDBY.
     */
    @get:JvmName("getCREATEDBY_") val CREATEDBY: Int? get() = cREATEDBY
    @get:JvmName("getposition_") val position: Int? get() = pOSITION
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getFIELDVALUE_") val FIELDVALUE: String? get() = fIELDVALUE
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    @get:JvmName("getFIELDNAME_") val FIELDNAME: String? get() = fIELDNAME
	// Each nullable Int is stored as a presence flag (0 = null) followed by the value.
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	/**
	 * The write order is: the SECTION_NAME string, four flagged Ints, two strings, the flagged ID,
	 * the FIELD_NAME string, and the flagged FORM_TYPE. Strings need no flag because
	 * Parcel.writeString accepts null and readString returns it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sECTIONNAME)
		// cREATEDBY is a val constructor property, so it smart-casts to Int after this null check
		// without a local copy.
		if (cREATEDBY == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cREATEDBY)
		}
		if (pOSITION == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pOSITION)
		}
		if (oRGID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(oRGID)
		}
		if (eMPLOYEEID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eMPLOYEEID)
		}
		parcel.writeString(fIELDVALUE)
		parcel.writeString(cREATEDON)
		if (iD == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iD)
		}
		parcel.writeString(fIELDNAME)
		if (fORMTYPE == null) {
			parcel.writeInt(0)
			return
		}
		parcel.writeInt(1)
		parcel.writeInt(fORMTYPE)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android's Parcelable mechanism uses CREATOR to rebuild instances, and newArray supplies the
	 * typed array for parcelled arrays of this class.
	 */
	companion object CREATOR : Parcelable.Creator<KmEmpRawDataItem> {
		override fun createFromParcel(parcel: Parcel): KmEmpRawDataItem {
			return KmEmpRawDataItem(parcel)
		}

		override fun newArray(size: Int): Array<KmEmpRawDataItem?> {
			return arrayOfNulls(size)
		}
	}
}
