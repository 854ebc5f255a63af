/*
 * Holds one field entry (default order, value, id, field name and slug) that Gson maps from
 * upper-case JSON keys and that can be passed through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the five values in the same order: default order, value,
 * id, field name, slug. The upper-case and lower-case aliases are read-only views over the same
 * constructor values.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WORKDETAILSFILESItem(

	@field:SerializedName("DEFAULT_ORDER")
	val dEFAULTORDER: Int? = null,

	@field:SerializedName("FIELD_VALUE")
	val fIELDVALUE: String? = null,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("FIELD_NAME")
	val fIELDNAME: String? = null,

	@field:SerializedName("FIELD_SLUG")
	val fIELDSLUG: String? = null

) : Parcelable {
    /**
     * Each alias gets its own JVM getter name because Kotlin would otherwise give FIELDVALUE and
     * fIELDVALUE the same getFIELDVALUE getter, and ID and iD the same getID.
     */
    @get:JvmName("getFIELDVALUE_") val FIELDVALUE: String? get() = fIELDVALUE
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    @get:JvmName("getFIELDNAME_") val FIELDNAME: String? get() = fIELDNAME
    @get:JvmName("getFIELDSLUG_") val FIELDSLUG: String? get() = fIELDSLUG
    @get:JvmName("getfieldslug_") val fieldslug: String? get() = fIELDSLUG
	override fun describeContents(): Int {
		return 0
	}

	// Nullable ints are written as a presence flag followed by the value.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A null dEFAULTORDER writes only the flag 0, so one item writes two to four ints
		// alongside its three strings.
		if (dEFAULTORDER == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(dEFAULTORDER)
		}
		dest.writeString(fIELDVALUE)
		if (iD == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iD)
		}
		dest.writeString(fIELDNAME)
		dest.writeString(fIELDSLUG)
	}

	class Creator : Parcelable.Creator<WORKDETAILSFILESItem> {
		override fun createFromParcel(parcel: Parcel): WORKDETAILSFILESItem {
			// Arguments are read left to right in write order; for example, a leading 1 then 5
			// gives dEFAULTORDER 5, while a leading 0 gives null and the next read is the value
			// string.
			return WORKDETAILSFILESItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<WORKDETAILSFILESItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<WORKDETAILSFILESItem> = Creator()
	}
}
