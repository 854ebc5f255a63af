/*
 * LocationItem holds one geo-fenced location record that Gson parses from upper-case JSON keys,
 * and it is Parcelable so it can be passed between Android components. writeToParcel writes the
 * twelve fields in constructor order. Each nullable number is preceded by an int flag, and each
 * string is written directly. CREATOR.createFromParcel reads them back in that same order. Any
 * change to a field, its type or its position must be made in both methods, or later reads land on
 * the wrong values.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationItem(
	@SerializedName("ORG_ID")
	val oRGID: Int? = null,
	@SerializedName("LNG")
	val lNG: Double? = null,
	@SerializedName("INCLUDED_COUNT")
	val iNCLUDEDCOUNT: Int? = null,
	@SerializedName("GEO_FENCING_NAME")
	val gEOFENCINGNAME: String? = null,
	@SerializedName("UPDATED_ON")
	val uPDATEDON: String? = null,
	@SerializedName("LOC_ID")
	val lOCID: Int? = null,
	@SerializedName("EXCLUDED_COUNT")
	val eXCLUDEDCOUNT: Int? = null,
	@SerializedName("ADDRESS")
	val aDDRESS: String? = null,
	@SerializedName("ID")
	val iD: Int? = null,
	@SerializedName("APPLICABLE_ON")
	val aPPLICABLEON: Int? = null,
	@SerializedName("LAT")
	val lAT: Double? = null,
	@SerializedName("APPLICABLE_TO")
	val aPPLICABLETO: Int? = null
) : Parcelable {

	// Nullable values are written as a presence flag (0 or 1) followed by the value
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (oRGID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(oRGID)
		}
		// Longitude is written with writeDouble after its flag, so the reader has to use
		// readDouble at this position.
		if (lNG == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(lNG)
		}
		if (iNCLUDEDCOUNT == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iNCLUDEDCOUNT)
		}
		// Both strings rely on writeString storing null by itself, so neither has a flag.
		dest.writeString(gEOFENCINGNAME)
		dest.writeString(uPDATEDON)
		if (lOCID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(lOCID)
		}
		if (eXCLUDEDCOUNT == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(eXCLUDEDCOUNT)
		}
		dest.writeString(aDDRESS)
		if (iD == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iD)
		}
		if (aPPLICABLEON == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(aPPLICABLEON)
		}
		if (lAT == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(lAT)
		}
		if (aPPLICABLETO == null) {
			dest.writeInt(0)
			// When APPLICABLE_TO is null, its 0 flag ends the parcel data for this object.
			return
		}
		dest.writeInt(1)
		dest.writeInt(aPPLICABLETO)
	}

	/**
	 * Returning 0 declares that the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LocationItem> {
		override fun createFromParcel(parcel: Parcel): LocationItem {
			// Each flag is read right before its value: for the first two fields, 0, 1, 77.5 gives
			// ORG_ID null and LNG 77.5. A missed or extra read would shift every field after it.
			return LocationItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<LocationItem?> {
			return arrayOfNulls(size)
		}
	}
}
