/*
 * Holds one travel desk booking item read from JSON, where a Gson annotation maps each upper-case
 * key onto a nullable constructor property, with nested currency, booker, category, form field and
 * attachment objects. The class is Parcelable so Android components can pass it along, and its
 * body adds read-only aliases under readable names that return the same constructor values.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary constructor properties, and the aliases below have no backing
 * field, so they add nothing to the parcel or to Gson output.
 */
@Parcelize
data class TravelDeskItemsItem(

	@field:SerializedName("CATEGORY_ID")
	val cATEGORYID: Int? = null,

	@field:SerializedName("RESERVATION_DATE")
	val rESERVATIONDATE: String? = null,

	@field:SerializedName("NOTIFY_OTHERS")
	val nOTIFYOTHERS: String? = null,

	@field:SerializedName("CURRENCY")
	val cURRENCY: CURRENCY? = null,

	@field:SerializedName("BOOKING_BY")
	val bOOKINGBY: BOOKINGBY? = null,

	@field:SerializedName("CURRENCY_ID")
	val cURRENCYID: Int? = null,

	@field:SerializedName("ORG_ID")
	val oRGID: Int? = null,

	@field:SerializedName("REQ_ID")
	val rEQID: Int? = null,

	@field:SerializedName("BOOKED_ON")
	val bOOKEDON: String? = null,

	@field:SerializedName("FORM_FEILDS")
	val fORMFEILDS: MutableList<FORMFEILDSItem> = ArrayList(),

	@field:SerializedName("REMARKS")
	val rEMARKS: String? = null,

	@field:SerializedName("STATUS")
	val sTATUS: Int? = null,

	@field:SerializedName("AMOUNT")
	val aMOUNT: Int? = null,

	@field:SerializedName("NOTIFY_EMPLOYEE")
	val nOTIFYEMPLOYEE: Int? = null,

	@field:SerializedName("TRAVELDESK_REQ_ID")
	val tRAVELDESKREQID: Int? = null,

	@field:SerializedName("CATEGORY_DETAILS")
	val cATEGORYDETAILS: CATEGORYDETAILS? = null,

	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("BOOKED_BY")
	val bOOKEDBY: Int? = null,

	@field:SerializedName("BOOKING_ID")
	val bOOKINGID: String? = null,

	@field:SerializedName("ATTACHEMENTS")
	val aTTACHEMENTS: List<ATTACHEMENTSItem> = ArrayList()
): Parcelable {
    @get:JvmName("getcategorydetails_") val categorydetails: CATEGORYDETAILS? get() = cATEGORYDETAILS
    @get:JvmName("getreservationdate_") val reservationdate: String? get() = rESERVATIONDATE
    @get:JvmName("getbookingid_") val bookingid: String? get() = bOOKINGID
    @get:JvmName("getbookingby_") val bookingby: BOOKINGBY? get() = bOOKINGBY
    // formfeilds returns the same mutable list, so changes made through it alter this item's
    // fORMFEILDS.
    @get:JvmName("getformfeilds_") val formfeilds: MutableList<FORMFEILDSItem> get() = fORMFEILDS
    @get:JvmName("getattachements_") val attachements: List<ATTACHEMENTSItem> get() = aTTACHEMENTS
    // The default getter for REQID would be getREQID, which clashes on the JVM with the getter of
    // rEQID, so every alias takes an explicit JvmName ending in an underscore.
    @get:JvmName("getREQID_") val REQID: Int? get() = rEQID
    @get:JvmName("getREMARKS_") val REMARKS: String? get() = rEMARKS
    // remarks and REMARKS both read rEMARKS, as amount and AMOUNT, createdon and CREATEDON, and id
    // and ID do, so either spelling gives the same value.
    @get:JvmName("getremarks_") val remarks: String? get() = rEMARKS
    @get:JvmName("getstatus_") val status: Int? get() = sTATUS
    @get:JvmName("getAMOUNT_") val AMOUNT: Int? get() = aMOUNT
    @get:JvmName("getamount_") val amount: Int? get() = aMOUNT
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
	// UI state only; not written to the parcel
	@IgnoredOnParcel
	var isExpanded: Boolean? = false
}
