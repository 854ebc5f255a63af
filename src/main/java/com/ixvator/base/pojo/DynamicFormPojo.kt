/*
 * Holds one configurable form field and its answer. Gson fills the field's settings from the JSON
 * keys given in each SerializedName, and the user's entries go in input, radio, date, select,
 * textField or checkbox. Parcelize writes only the constructor properties into a Parcel, so the
 * two body properties below return to their defaults after a round trip. toString gives the whole
 * object back as JSON.
 */
package com.ixvator.base.pojo

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.trip.TripExpenseRequest
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicFormPojo(

	@field:SerializedName("CREATED_BY")
	val cREATEDBY: Int? = null,

	@field:SerializedName("ORG_ID")
	val oRGID: Int? = null,

	@field:SerializedName("TOTAL_AMOUNT_VISIBILITY")
	val tOTALAMOUNTVISIBILITY: Int? = null,

	@field:SerializedName("RULE_ID")
	val rULEID: Int? = null,

	@field:SerializedName("CONFIGURATION_NAME")
	val cONFIGURATIONNAME: String? = null,

	@field:SerializedName("conf_id")
	val confId: Int? = null,

	@field:SerializedName("DEFAULT_ORDER")
	val dEFAULTORDER: String? = null,

	@field:SerializedName("EXPENSE_ID")
	val eXPENSEID: Int? = null,

	@field:SerializedName("FIELD_VALUE")
	val fIELDVALUE: String? = null,

	@field:SerializedName("VALIDATION_TYPE")
	val vALIDATIONTYPE: String? = null,

	@field:SerializedName("VALIDATION_MAX_LENGTH")
	val vALIDATIONMAXLENGTH: Int? = 0,

	@field:SerializedName("FIELD_TYPE")
	val fIELDTYPE: Int? = null,

	@field:SerializedName("RATE_PER_KM")
	val rATEPERKM: String? = null,

	@field:SerializedName("FIELD_STATUS")
	val fIELDSTATUS: Int? = null,

	@field:SerializedName("PER_KM")
	val pERKM: Int? = null,

	@field:SerializedName("MAX_LIMIT")
	val mAXLIMIT: @kotlinx.parcelize.RawValue Any? = null,

	@field:SerializedName("LIMIT_AV")
	val lIMIT_AV: @kotlinx.parcelize.RawValue Any? = null,

	@field:SerializedName("LIMIT_TYPE")
	val lIMIT_TYPE: Int? = null,

	@field:SerializedName("IS_AUTO")
	val isAuto: Int? = null,

	@field:SerializedName("VALIDATION_SPECIAL_CHAR")
	val vALIDATIONSPECIALCHAR: String? = null,

	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@field:SerializedName("VALIDATION_MIN_LENGTH")
	val vALIDATIONMINLENGTH: Int? = 0,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("FIELD_NAME")
	val fIELDNAME: String? = null,

	@field:SerializedName("IS_MANDATORY")
	val iSMANDATORY: Int? = null,

	var isValid: Boolean? = true,

	@field:SerializedName("input")
	var input: String? = null,

	@field:SerializedName("radio")
	var radio: String? = null,

	@field:SerializedName("date")
	var date: String? = null,

	@field:SerializedName("select")
	var select: String? = null,

	@field:SerializedName("textField")
	var textField: String? = null,

	@field:SerializedName("checkbox")
	var checkbox: HashMap<String, Boolean>? = null

) : Parcelable {
    // These are read-only uppercase aliases of the constructor properties. The explicit JvmName
    // avoids a clash, because CREATEDBY and cREATEDBY would both compile to a getter named
    // getCREATEDBY. They have no backing fields, so they never appear in Gson output.
    @get:JvmName("getCREATEDBY_") val CREATEDBY: Int? get() = cREATEDBY
    @get:JvmName("getRULEID_") val RULEID: Int? get() = rULEID
    @get:JvmName("getFIELDVALUE_") val FIELDVALUE: String? get() = fIELDVALUE
    @get:JvmName("getFIELDTYPE_") val FIELDTYPE: Int? get() = fIELDTYPE
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    @get:JvmName("getFIELDNAME_") val FIELDNAME: String? get() = fIELDNAME
    @get:JvmName("getISMANDATORY_") val ISMANDATORY: Int? get() = iSMANDATORY

	// This is not written to the Parcel, so it is null after unparceling. It is declared outside
	// the constructor, so equals, hashCode and copy ignore it.
	@IgnoredOnParcel
	var tripId: MutableList<TripExpenseRequest>? = null

	// This is also not parceled. It comes back as false after unparceling or copy().
	@IgnoredOnParcel
	var disabled: Boolean = false

	override fun toString(): String {
		// Gson reads backing fields, so the keys follow the SerializedName values, plus isValid,
		// tripId and disabled under their own names. With default Gson settings, null fields are
		// left out.
		return Gson().toJson(this)
	}

}
