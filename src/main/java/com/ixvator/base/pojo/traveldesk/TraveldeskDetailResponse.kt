/*
 * Holds a travel desk request's details. Gson fills it from the JSON keys named in each
 * @SerializedName, and Android components pass it between each other as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in constructor-parameter order. The private
 * Parcel constructor, reached through the CREATOR companion field and its Creator, reads them back
 * in that same order. Nullable numbers, the currency object and the Boolean travel flag are framed
 * with a presence flag, strings use Parcel's own null handling, and each list is written as a
 * count followed by its elements.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable or has a default, so this constructor can build an instance with any
 * argument left out, and the two lists start empty rather than null. As a data class, its equals,
 * hashCode, toString and copy cover only these constructor properties.
 */
data class TraveldeskDetailResponse(
    @field:SerializedName("WF_ID")
    val wFID: Int? = null,

    @field:SerializedName("CREATED_BY")
    val cREATEDBY: Int? = null,

    @field:SerializedName("CURRENCY")
    val cURRENCY: CURRENCY? = null,

    @field:SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @field:SerializedName("CURRENCY_ID")
    val cURRENCYID: Int? = null,

    @field:SerializedName("REQ_ID")
    val rEQID: Int? = null,

    @field:SerializedName("REQUESTED_AMOUNT")
    val rEQUESTEDAMOUNT: Int? = null,

    @field:SerializedName("DATE_FROM")
    val dATEFROM: String? = null,

    @field:SerializedName("WORK_DETAILS_FILES")
    val wORKDETAILSFILES: List<WORKDETAILSFILESItem> = arrayListOf(),

    @field:SerializedName("expenseTravelLink")
    val expenseTravelLink: Boolean? = null,

    @field:SerializedName("TRAVEL_TYPE")
    val tRAVELTYPE: Int? = null,

    @field:SerializedName("WORK_DETAILS_NOTES")
    val wORKDETAILSNOTES: String? = null,

    @field:SerializedName("IS_ADVANCE_REQUEST")
    val iSADVANCEREQUEST: Int? = null,

    @field:SerializedName("STATUS")
    val sTATUS: Int? = null,

    @field:SerializedName("DESCRIPTION")
    val dESCRIPTION: String? = null,

    @field:SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @field:SerializedName("TITLE")
    val tITLE: String? = null,

    @field:SerializedName("ID")
    val iD: Int? = null,

    @field:SerializedName("APPROVED_AMOUNT")
    val aPPROVEDAMOUNT: Int? = null,

    @field:SerializedName("VISA_TYPE")
    val vISATYPE: Int? = null,

    @field:SerializedName("travelDeskItems")
    val travelDeskItems: List<TravelDeskItemsItem> = arrayListOf(),

    @field:SerializedName("TOTAL_APPROVED_EXPENSE_AMOUNT")
    val tOTALAPPROVEDEXPENSEAMOUNT: Int? = null,

    @field:SerializedName("DATE_TO")
    val dATETO: String? = null

) : Parcelable {
    // Each alias returns an existing backing value under another name. A getter for tITLE and one
    // for TITLE would both compile to getTITLE, so JvmName gives each alias a distinct JVM method
    // name. The lowercase forms status, createdon and id read sTATUS, cREATEDON and iD, the same
    // values as their uppercase aliases.
    @get:JvmName("getTITLE_") val TITLE: String? get() = tITLE
    @get:JvmName("getSTATUS_") val STATUS: Int? get() = sTATUS
    @get:JvmName("getWORKDETAILSNOTES_") val WORKDETAILSNOTES: String? get() = wORKDETAILSNOTES
    @get:JvmName("getDESCRIPTION_") val DESCRIPTION: String? get() = dESCRIPTION
    @get:JvmName("getTRAVELTYPE_") val TRAVELTYPE: Int? get() = tRAVELTYPE
    @get:JvmName("getWORKDETAILSFILES_") val WORKDETAILSFILES: List<WORKDETAILSFILESItem> get() = wORKDETAILSFILES
    @get:JvmName("getVISATYPE_") val VISATYPE: Int? get() = vISATYPE
    @get:JvmName("getTOTALAPPROVEDEXPENSEAMOUNT_") val TOTALAPPROVEDEXPENSEAMOUNT: Int? get() = tOTALAPPROVEDEXPENSEAMOUNT
    @get:JvmName("getWFID_") val WFID: Int? get() = wFID
    @get:JvmName("getCREATEDBY_") val CREATEDBY: Int? get() = cREATEDBY
    @get:JvmName("getREQID_") val REQID: Int? get() = rEQID
    @get:JvmName("getREQUESTEDAMOUNT_") val REQUESTEDAMOUNT: Int? get() = rEQUESTEDAMOUNT
    @get:JvmName("getstatus_") val status: Int? get() = sTATUS
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    @get:JvmName("getAPPROVEDAMOUNT_") val APPROVEDAMOUNT: Int? get() = aPPROVEDAMOUNT

    // Not written to or read from the parcel
    var totalApprovedAmount: String? = null

    // Nullable values are preceded by a presence flag (0 = null)
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        CURRENCY.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        List(parcel.readInt()) { WORKDETAILSFILESItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        List(parcel.readInt()) { parcelableCreator<TravelDeskItemsItem>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    // Returns 0, declaring that the flattened form holds no special objects such as file
    // descriptors.
    override fun describeContents() = 0

    // Each write must match the private constructor's read in position and type. Inserting,
    // removing or reordering a field here without the same change there shifts every later read
    // and corrupts the rebuilt object. The flags value is passed unchanged to the nested currency
    // and list elements.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Example: if wFID is null and cREATEDBY is 7, the output is 0, then 1 and 7. The
            // reader takes the 0 as null, then sees the 1 and reads 7.
            if (wFID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(wFID)
            }

            if (cREATEDBY == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cREATEDBY)
            }

            // The currency uses the same presence flag but then writes its own fields. The reader
            // checks the flag inside takeIf before handing the parcel to CURRENCY.CREATOR.
            if (cURRENCY == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cURRENCY.writeToParcel(this, flags)
            }

            if (oRGID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(oRGID)
            }

            if (cURRENCYID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cURRENCYID)
            }

            if (rEQID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rEQID)
            }

            if (rEQUESTEDAMOUNT == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rEQUESTEDAMOUNT)
            }

            // Strings need no flag because Parcel.writeString records null itself and readString
            // returns it.
            writeString(dATEFROM)

            // The count comes first so the reader can build a list of exactly that size. Elements
            // are written without a null flag, so every entry must be non-null.
            writeInt(wORKDETAILSFILES.size)
            for (work_details_files in wORKDETAILSFILES)
                work_details_files.writeToParcel(this, flags)

            // After the presence flag the value is stored as 1 or 0, and the reader maps any
            // nonzero value back to true.
            if (expenseTravelLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (expenseTravelLink) 1 else 0)
            }

            if (tRAVELTYPE == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tRAVELTYPE)
            }

            writeString(wORKDETAILSNOTES)
            if (iSADVANCEREQUEST == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(iSADVANCEREQUEST)
            }

            if (sTATUS == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sTATUS)
            }

            writeString(dESCRIPTION)
            writeString(cREATEDON)
            writeString(tITLE)
            if (iD == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(iD)
            }

            if (aPPROVEDAMOUNT == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(aPPROVEDAMOUNT)
            }

            if (vISATYPE == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(vISATYPE)
            }

            // Uses the same count-then-elements layout as the files list. The reader obtains the
            // element creator through parcelableCreator instead of naming
            // TravelDeskItemsItem.CREATOR directly.
            writeInt(travelDeskItems.size)
            for (travel_desk_items in travelDeskItems)
                travel_desk_items.writeToParcel(this, flags)

            if (tOTALAPPROVEDEXPENSEAMOUNT == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tOTALAPPROVEDEXPENSEAMOUNT)
            }

            // This is the last value written, so a field added after it must also be read last in
            // the constructor. Because totalApprovedAmount is skipped, a rebuilt instance starts
            // with it null.
            writeString(dATETO)

        }
    }

    // Rebuilds instances through the private Parcel constructor, which code outside the class
    // cannot call.
    class Creator : Parcelable.Creator<TraveldeskDetailResponse> {
        override fun createFromParcel(parcel: Parcel): TraveldeskDetailResponse {
            return TraveldeskDetailResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for callers to fill
         * afterwards.
         */
        override fun newArray(size: Int): Array<TraveldeskDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class itself, which is where Android's
         * Parcel looks it up by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TraveldeskDetailResponse> = Creator()
    }
}
