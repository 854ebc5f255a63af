/*
 * Mirrors one JSON record with upper-case keys such as CATEGORY_ID and NAME as eleven nullable
 * fields, and makes it Parcelable. writeToParcel emits the fields in declaration order, and the
 * constructor call in CREATOR consumes them in exactly that order, so both must change together
 * whenever a field is added, removed or moved.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LMSSubcategory(
	@field:SerializedName("CATEGORY_ID")
	val cATEGORYID: Int? = null,

	@field:SerializedName("AUTH_MECHANISM_NAME")
	val aUTHMECHANISMNAME: String? = null,

	@field:SerializedName("ORG_ID")
	val oRGID: Int? = null,

	@field:SerializedName("STATUS")
	val sTATUS: Int? = null,

	@field:SerializedName("DESCRIPTION")
	val dESCRIPTION: String? = null,

	@field:SerializedName("IS_MOBILE")
	val iSMOBILE: Int? = null,

	@field:SerializedName("vendorAuth")
	val vendorAuth: VendorAuth? = null,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("LOGO_PATH")
	val lOGOPATH: String? = null,

	@field:SerializedName("AUTH_MECHANISM")
	val aUTHMECHANISM: Int? = null,

	@field:SerializedName("NAME")
	val nAME: String? = null
) : Parcelable {

	// Nullable values are preceded by an int flag: 0 for null, 1 for present
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (cATEGORYID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cATEGORYID)
		}
		// Strings are written without a flag because Parcel.writeString records null by itself.
		parcel.writeString(aUTHMECHANISMNAME)
		if (oRGID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(oRGID)
		}
		if (sTATUS == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sTATUS)
		}
		parcel.writeString(dESCRIPTION)
		if (iSMOBILE == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iSMOBILE)
		}
		// The nested VendorAuth follows the same flag rule, then writes its own fields inline into
		// this same parcel.
		if (vendorAuth == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			vendorAuth.writeToParcel(parcel, flags)
		}
		if (iD == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iD)
		}
		parcel.writeString(lOGOPATH)
		if (aUTHMECHANISM == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(aUTHMECHANISM)
		}
		parcel.writeString(nAME)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LMSSubcategory> {
		override fun createFromParcel(parcel: Parcel): LMSSubcategory {
			// Kotlin evaluates constructor arguments left to right, so each flag read is followed
			// at once by its value read. For example, the ints 1, 7 give cATEGORYID = 7, while a
			// single 0 gives null and no value is read.
			return LMSSubcategory(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else VendorAuth.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		/**
		 * Returns an all-null array of the requested size for the platform to fill when it
		 * unparcels arrays.
		 */
		override fun newArray(size: Int): Array<LMSSubcategory?> {
			return arrayOfNulls(size)
		}
	}
}
