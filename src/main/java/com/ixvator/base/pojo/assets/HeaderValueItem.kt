/*
 * Carries one asset-request record whose fields Gson fills by the JSON keys in the annotations,
 * and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step: fields go out and come back in the same fixed order. Each
 * nullable Int travels as a presence flag followed by its value.
 */
package com.ixvator.base.pojo.assets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HeaderValueItem(
    @SerializedName("ALL_DETAILS")
        val aLLDETAILS: String? = null,

    @SerializedName("ASSETS_DETAILS")
        val aSSETSDETAILS: String? = null,

    @SerializedName("ASSETS_TYPE")
        val aSSETSTYPE: String? = null,

    @SerializedName("CREATED_DATE")
        val cREATEDDATE: String? = null,

    @SerializedName("REQUIRED_ON")
        val rEQUIREDON: String? = null,

    @SerializedName("ASSETS_REQUEST_ID")
        val aSSETSREQUESTID: Int? = null,

    @SerializedName("STATUS")
        val sTATUS: Int? = null,

    @SerializedName("CONNECTED_ID")
        val cONNECTEDID: Int? = null,

    @SerializedName("CREATED_ON")
        val cREATEDON: String? = null,

    @SerializedName("ASSETS_CATEGORY")
        val aSSETSCATEGORY: String? = null,

    @SerializedName("LOCATION_ID")
        val lOCATIONID: String? = null,

    @SerializedName("mainid")
        val mainid: Int? = null
) : Parcelable {
    /**
     * These aliases only re-read the constructor properties, so createdon and CREATEDON both
     * return cREATEDON. JvmName gives each getter its own JVM name, since CONNECTEDID and
     * cONNECTEDID would otherwise both compile to getCONNECTEDID.
     */
    @get:JvmName("getstatus_") val status: Int? get() = sTATUS
    @get:JvmName("getCONNECTEDID_") val CONNECTEDID: Int? get() = cONNECTEDID
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    // Each nullable Int is preceded by a flag: 0 means null, otherwise the value follows.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    /**
     * The order is five strings, three flagged Ints, three strings, then one flagged Int, matching
     * the constructor exactly. Any reordering shifts every later read. For example, sTATUS = 3
     * writes 1 then 3, while a null sTATUS writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aLLDETAILS)
        parcel.writeString(aSSETSDETAILS)
        parcel.writeString(aSSETSTYPE)
        parcel.writeString(cREATEDDATE)
        parcel.writeString(rEQUIREDON)
        if (aSSETSREQUESTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aSSETSREQUESTID)
        }
        if (sTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sTATUS)
        }
        if (cONNECTEDID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cONNECTEDID)
        }
        parcel.writeString(cREATEDON)
        parcel.writeString(aSSETSCATEGORY)
        parcel.writeString(lOCATIONID)
        if (mainid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mainid)
        }
    }

    /**
     * Returning 0 declares that no file descriptors are packed in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up. newArray returns an all-null array for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<HeaderValueItem> {
        override fun createFromParcel(parcel: Parcel): HeaderValueItem {
            return HeaderValueItem(parcel)
        }

        override fun newArray(size: Int): Array<HeaderValueItem?> {
            return arrayOfNulls(size)
        }
    }
}
