/*
 * Holds one candidate record, parsed by Gson from upper-case JSON keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. Each nullable Int is written as a 0/1 presence flag, followed by the
 * value only when it is present. Strings go through writeString, which records null itself.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a missing JSON key leaves it null and the
 * parcel code must flag each Int.
 */
data class Candidate(
		@SerializedName("ORG_ID")
		val oRGID: Int? = null,
		@SerializedName("JOB_ID")
		val jOBID: Int? = null,
		@SerializedName("JOB_MAPPING_ID")
		val jOBMAPPINGID: Int? = null,
		@SerializedName("MAPPING_STATUS")
		val mAPPINGSTATUS: Int? = null,
		@SerializedName("JOB_TITLE")
		val jOBTITLE: String? = null,
		@SerializedName("STEP")
		val sTEP: Int? = null,
		@SerializedName("ID")
		val iD: Int? = null,
		@SerializedName("LAST_NAME")
		val lASTNAME: String? = null,
		@SerializedName("EMAIL")
		val eMAIL: String? = null,
		@SerializedName("FIRST_NAME")
		val fIRSTNAME: String? = null,
) : Parcelable {

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// For example, oRGID = 7 writes 1 and then 7, while null writes only 0, so the reader
		// consumes one int instead of two.
		if (oRGID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(oRGID)
		}
		if (jOBID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(jOBID)
		}
		if (jOBMAPPINGID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(jOBMAPPINGID)
		}
		if (mAPPINGSTATUS == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(mAPPINGSTATUS)
		}
		// No flag precedes a String, because writeString already encodes null.
		dest.writeString(jOBTITLE)
		if (sTEP == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(sTEP)
		}
		if (iD == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iD)
		}
		dest.writeString(lASTNAME)
		dest.writeString(eMAIL)
		dest.writeString(fIRSTNAME)
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
	 * requires.
	 */
	companion object CREATOR : Parcelable.Creator<Candidate> {
		override fun createFromParcel(parcel: Parcel): Candidate {
			// Arguments are evaluated in order, so each flag is read before its value, mirroring
			// writeToParcel; a mismatch would shift every later field.
			return Candidate(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
			)
		}

		/**
		 * Returns an array of nulls for the Parcel array readers to fill.
		 */
		override fun newArray(size: Int): Array<Candidate?> {
			return arrayOfNulls(size)
		}
	}
}
