/*
 * Holds one structure-review record that Gson fills from the JSON keys named in each
 * SerializedName, with every field nullable and defaulting to null, and lets it be passed between
 * Android components as a Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field means changing both sides
 * together. The CREATOR companion is how the platform rebuilds instances from a Parcel.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StructureListItem(

	@field:SerializedName("sub_department")
	val subDepartment: String? = null,

	@field:SerializedName("DEPARTMENT_NAME")
	val dEPARTMENTNAME: String? = null,

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: String? = null,

	@field:SerializedName("DESIGNATION_NAME")
	val dESIGNATIONNAME: String? = null,

	@field:SerializedName("SUB_DEPT_ID")
	val sUBDEPTID: String? = null,

	@field:SerializedName("STRUCTURE_EMPLOYEE")
	val sTRUCTUREEMPLOYEE: String? = null,

	@field:SerializedName("CYCLE_NAME")
	val cYCLENAME: String? = null,

	@field:SerializedName("STATUS")
	val sTATUS: String? = null,

	@field:SerializedName("CREATED_BY_PERSONA")
	val cREATEDBYPERSONA: String? = null,

	@field:SerializedName("IDS")
	val iDS: String? = null,

	@field:SerializedName("APSTATUS")
	val APSTATUS: String? = null,

	@field:SerializedName("CREATED_BY")
	val CREATEDBY: Int? = null,

	@field:SerializedName("STR_ID")
	val sTRID: Int? = null,

	@field:SerializedName("APPROVER_NAME")
	val aPPROVERNAME: String? = null,

	@field:SerializedName("CYCLE_ID")
	val cYCLEID: Int? = null,

	@field:SerializedName("STRUCTURE_OWNER")
	val sTRUCTUREOWNER: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("STRUCTURE_NAME")
	val sTRUCTURENAME: String? = null,

	@field:SerializedName("LOCATION_NAME")
	val lOCATIONNAME: String? = null,

	@field:SerializedName("APPLICABLE_TO")
	val aPPLICABLETO: String? = null
) : Parcelable {
	// Nullable ints are stored as a presence flag followed by the value
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * The write order is the wire format: eleven strings, then CREATEDBY and sTRID, then
	 * aPPROVERNAME, then cYCLEID, then five strings. The Parcel constructor passes its reads
	 * positionally to the primary constructor, so this order must match that parameter list.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(subDepartment)
		parcel.writeString(dEPARTMENTNAME)
		parcel.writeString(eMPLOYEEID)
		parcel.writeString(dESIGNATIONNAME)
		parcel.writeString(sUBDEPTID)
		parcel.writeString(sTRUCTUREEMPLOYEE)
		parcel.writeString(cYCLENAME)
		parcel.writeString(sTATUS)
		parcel.writeString(cREATEDBYPERSONA)
		parcel.writeString(iDS)
		parcel.writeString(APSTATUS)
		// For example, CREATEDBY = 42 writes 1 then 42, while null writes only 0; on reading, the
		// flag decides whether a second readInt happens, which keeps every later field aligned.
		if (CREATEDBY == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(CREATEDBY)
		}
		if (sTRID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sTRID)
		}
		parcel.writeString(aPPROVERNAME)
		if (cYCLEID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cYCLEID)
		}
		parcel.writeString(sTRUCTUREOWNER)
		parcel.writeString(name)
		parcel.writeString(sTRUCTURENAME)
		parcel.writeString(lOCATIONNAME)
		parcel.writeString(aPPLICABLETO)
	}

	/**
	 * Returning 0 declares that the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
	 */
	companion object CREATOR : Parcelable.Creator<StructureListItem> {
		override fun createFromParcel(parcel: Parcel): StructureListItem {
			return StructureListItem(parcel)
		}

		/**
		 * Returns an all-null array of the requested size for the framework to fill.
		 */
		override fun newArray(size: Int): Array<StructureListItem?> {
			return arrayOfNulls(size)
		}
	}
}
