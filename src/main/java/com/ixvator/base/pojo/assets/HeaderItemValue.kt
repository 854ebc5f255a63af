/*
 * Holds one asset record parsed by Gson from uppercase JSON keys such as `ASSET_NAME` and
 * `ORG_ASSETS_ID`, and lets it cross an Android `Parcel`. `writeToParcel` writes all 19 fields in
 * constructor order, and `createFromParcel` reads them back positionally in that same order, so
 * adding or moving a field means changing both. The two `Any?` fields go through
 * `writeValue`/`readValue`, which tag each value with its type. `mainid` is the only mutable
 * field. `toString` gives the asset name, so string conversion of an item yields just that name.
 */
package com.ixvator.base.pojo.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeaderItemValue(
    @SerializedName("ASSET_NAME")
    val aSSETNAME: String? = null,

    @SerializedName("ASSETS_LOCATION")
    val aSSETSLOCATION: String? = null,

    @SerializedName("ASSETS_DESCRIPTION")
    val aSSETSDESCRIPTION: String? = null,

    @SerializedName("ASSETS_TYPE")
    val aSSETSTYPE: String? = null,

    @SerializedName("RETURN_DATE")
    val rETURNDATE: String? = null,

    @SerializedName("EMPLOYEE")
    val eMPLOYEE: Any? = null,

    @SerializedName("END_DATE")
    val eNDDATE: String? = null,

    @SerializedName("ASSET_CODE")
    val aSSETCODE: String? = null,

    @SerializedName("ORG_ASSETS_ID")
    val oRGASSETSID: Int? = null,

    @SerializedName("Remarks")
    val remarks: String? = null,

    @SerializedName("random_number")
    val randomNumber: String? = null,

    @SerializedName("ASSETS_CATEGORY")
    val aSSETSCATEGORY: String? = null,

    @SerializedName("ISSUE_DATE")
    val iSSUEDATE: String? = null,

    @SerializedName("ASSETS_ENTITY")
    val aSSETSENTITY: Any? = null,

    @SerializedName("WARRANTY_DATE")
    val wARRANTYDATE: String? = null,

    @SerializedName("ASSETS_STATUS")
    val aSSETSSTATUS: String? = null,

    @SerializedName("time")
    val time: String? = null,

    @SerializedName("PURCHASE_DATE")
    val pURCHASEDATE: String? = null,

    @SerializedName("mainid")
    var mainid: Int? = null,
) : Parcelable {
    /**
     * Kotlin already gives `eNDDATE` the JVM getter `getENDDATE`, so these uppercase aliases need
     * a distinct JVM name to avoid a signature clash. From Kotlin they return the same value as
     * `eNDDATE` and `aSSETSSTATUS`.
     */
    @get:JvmName("getENDDATE_") val ENDDATE: String? get() = eNDDATE
    @get:JvmName("getASSETSSTATUS_") val ASSETSSTATUS: String? get() = aSSETSSTATUS
    /**
     * If `aSSETNAME` is null, this returns an empty string rather than "null".
     */
    override fun toString(): String {
        return aSSETNAME ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(aSSETNAME)
            writeString(aSSETSLOCATION)
            writeString(aSSETSDESCRIPTION)
            writeString(aSSETSTYPE)
            writeString(rETURNDATE)
            // `writeValue` records a type tag before the value, which `readValue` uses to rebuild
            // it. A value whose type `Parcel` cannot write makes this call throw.
            writeValue(eMPLOYEE)
            writeString(eNDDATE)
            writeString(aSSETCODE)
            // Uses the same 0/1 presence flag as `mainid`: a 0 alone means null, and a 1 is
            // followed by the value.
            if (oRGASSETSID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(oRGASSETSID)
            }
            writeString(remarks)
            writeString(randomNumber)
            writeString(aSSETSCATEGORY)
            writeString(iSSUEDATE)
            writeValue(aSSETSENTITY)
            writeString(wARRANTYDATE)
            writeString(aSSETSSTATUS)
            writeString(time)
            writeString(pURCHASEDATE)
            if (mainid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // `mainid` is a `var` property, so Kotlin cannot smart-cast it after the null
                // check, hence the `!!`.
                writeInt(mainid!!)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HeaderItemValue> {
        override fun createFromParcel(parcel: Parcel): HeaderItemValue {
            // There are 19 arguments here, matching the write order one to one. A single misplaced
            // read would shift every later field, including the flag-and-int pairs.
            return HeaderItemValue(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(HeaderItemValue::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(HeaderItemValue::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<HeaderItemValue?> {
            return arrayOfNulls(size)
        }
    }
}
