/*
 * Holds one asset record as 22 nullable strings, filled by Gson from the JSON keys named in each
 * @SerializedName and passed between Android components as a Parcelable. Gson matches fields by
 * key, so a key missing from the JSON leaves that field null. writeToParcel and
 * CREATOR.createFromParcel carry the same fields without names, purely by position, so the write
 * order and the read order must stay identical.
 */
package com.ixvator.asset.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so dates, ids and flags such as
 * IS_ACKNOWLEDGED arrive as raw text and are not parsed here. As a data class, equals and hashCode
 * compare all 22 fields.
 */
data class Header(
    @SerializedName("ASSETS_LOCATION")
    val aSSETSLOCATION: String? = null,

    @SerializedName("ASSET_NAME")
    val aSSETNAME: String? = null,

    @SerializedName("ASSETS_DESCRIPTION")
    val aSSETSDESCRIPTION: String? = null,

    @SerializedName("ASSETS_TYPE")
    val aSSETSTYPE: String? = null,

    @SerializedName("EMPLOYEE")
    val eMPLOYEE: String? = null,

    @SerializedName("ASSET_CODE")
    val aSSETCODE: String? = null,

    @SerializedName("ORG_ASSETS_ID")
    val oRGASSETSID: String? = null,

    @SerializedName("ASSIGNED_BY")
    val aSSIGNEDBY: String? = null,

    @SerializedName("SERIAL_NUMBER")
    val sERIALNUMBER: String? = null,

    @SerializedName("ITEM_ICON")
    val iTEMICON: String? = null,

    @SerializedName("ICON_COLOR")
    val iCONCOLOR: String? = null,

    @SerializedName("Remarks")
    val remarks: String? = null,

    @SerializedName("ASSIGNED_ON")
    val aSSIGNEDON: String? = null,

    @SerializedName("ASSETS_CATEGORY")
    val aSSETSCATEGORY: String? = null,

    @SerializedName("ISSUE_DATE")
    val iSSUEDATE: String? = null,

    @SerializedName("IS_ACKNOWLEDGED")
    val iSACKNOWLEDGED: String? = null,

    @SerializedName("ASSETS_ENTITY")
    val aSSETSENTITY: String? = null,

    @SerializedName("ASSETS_STATUS")
    val aSSETSSTATUS: String? = null,

    @SerializedName("WARRANTY_DATE")
    val wARRANTYDATE: String? = null,

    @SerializedName("department")
    val department: String? = null,

    @SerializedName("mainid")
    val mainid: String? = null,

    @SerializedName("PURCHASE_DATE")
    val pURCHASEDATE: String? = null
) : Parcelable {

    // Writes the 22 fields in constructor order. writeString accepts null and readString returns
    // it as null, so absent values survive the round trip. Adding, removing or reordering a field
    // here without the same change in createFromParcel shifts every later value into the wrong
    // property. flags is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aSSETSLOCATION)
        parcel.writeString(aSSETNAME)
        parcel.writeString(aSSETSDESCRIPTION)
        parcel.writeString(aSSETSTYPE)
        parcel.writeString(eMPLOYEE)
        parcel.writeString(aSSETCODE)
        parcel.writeString(oRGASSETSID)
        parcel.writeString(aSSIGNEDBY)
        parcel.writeString(sERIALNUMBER)
        parcel.writeString(iTEMICON)
        parcel.writeString(iCONCOLOR)
        parcel.writeString(remarks)
        parcel.writeString(aSSIGNEDON)
        parcel.writeString(aSSETSCATEGORY)
        parcel.writeString(iSSUEDATE)
        parcel.writeString(iSACKNOWLEDGED)
        parcel.writeString(aSSETSENTITY)
        parcel.writeString(aSSETSSTATUS)
        parcel.writeString(wARRANTYDATE)
        parcel.writeString(department)
        parcel.writeString(mainid)
        parcel.writeString(pURCHASEDATE)
    }

    // Zero because the parcel holds only strings and no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Header> =
            object : Parcelable.Creator<Header> {
                override fun createFromParcel(parcel: Parcel): Header {
                    return Header(
                        parcel.readString(),  // aSSETSLOCATION
                        parcel.readString(),  // aSSETNAME
                        parcel.readString(),  // aSSETSDESCRIPTION
                        parcel.readString(),  // aSSETSTYPE
                        parcel.readString(),  // eMPLOYEE
                        parcel.readString(),  // aSSETCODE
                        parcel.readString(),  // oRGASSETSID
                        parcel.readString(),  // aSSIGNEDBY
                        parcel.readString(),  // sERIALNUMBER
                        parcel.readString(),  // iTEMICON
                        parcel.readString(),  // iCONCOLOR
                        parcel.readString(),  // remarks
                        parcel.readString(),  // aSSIGNEDON
                        parcel.readString(),  // aSSETSCATEGORY
                        parcel.readString(),  // iSSUEDATE
                        parcel.readString(),  // iSACKNOWLEDGED
                        parcel.readString(),  // aSSETSENTITY
                        parcel.readString(),  // aSSETSSTATUS
                        parcel.readString(),  // wARRANTYDATE
                        parcel.readString(),  // department
                        parcel.readString(),  // mainid
                        parcel.readString()   // pURCHASEDATE
                    )
                }

                // Returns an array of the requested size with every slot null, for the framework
                // to fill when unparceling Header arrays.
                override fun newArray(size: Int): Array<Header?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
