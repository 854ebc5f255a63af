/*
 * Holds one form field entry that Gson reads from upper-case JSON keys, and carries it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order. Each nullable Int is written as a 0/1 presence flag, followed by the value only
 * when the flag is 1, and strings are written directly. The extra read-only properties only
 * forward to the constructor fields under other casings.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FORMFEILDSItem(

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
     * Each alias getter gets an explicit JVM name ending in an underscore so it cannot clash with
     * the getter Kotlin generates for the constructor property of the same spelling, e.g.
     * getFIELDVALUE for fIELDVALUE.
     */
    @get:JvmName("getfieldvalue_") val fieldvalue: String? get() = fIELDVALUE
    @get:JvmName("getfieldname_") val fieldname: String? get() = fIELDNAME
    @get:JvmName("getdefaultorder_") val defaultorder: Int? get() = dEFAULTORDER
    @get:JvmName("getFIELDVALUE_") val FIELDVALUE: String? get() = fIELDVALUE
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    @get:JvmName("getFIELDNAME_") val FIELDNAME: String? get() = fIELDNAME
    @get:JvmName("getFIELDSLUG_") val FIELDSLUG: String? get() = fIELDSLUG
    @get:JvmName("getfieldslug_") val fieldslug: String? get() = fIELDSLUG
	/**
	 * Reads in writeToParcel's order. A flag of 0 means null and no value follows, so the second
	 * readInt runs only after a flag of 1.
	 */
	constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

	override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dEFAULTORDER == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dEFAULTORDER)
        }
        parcel.writeString(fIELDVALUE)
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        parcel.writeString(fIELDNAME)
        parcel.writeString(fIELDSLUG)
    }

	override fun describeContents(): Int {
        return 0
    }

	companion object CREATOR : Parcelable.Creator<FORMFEILDSItem> {
        override fun createFromParcel(parcel: Parcel): FORMFEILDSItem {
            return FORMFEILDSItem(parcel)
        }

        override fun newArray(size: Int): Array<FORMFEILDSItem?> {
            return arrayOfNulls(size)
        }
    }
}
