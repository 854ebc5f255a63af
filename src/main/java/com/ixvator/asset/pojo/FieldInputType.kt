/*
 * Holds one asset record as fifteen optional text fields, which Gson fills from JSON keys such as
 * "ASSET_NAME", and lets Android components pass the record to each other as a Parcelable.
 * writeToParcel writes each field as a string in declaration order, and CREATOR.createFromParcel
 * reads them back by position into the primary constructor, so both lists must keep the same order
 * and length. Null fields come back as null after the round trip.
 */
package com.ixvator.asset.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FieldInputType(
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
    @SerializedName("SERIAL_NUMBER")
    val sERIALNUMBER: String? = null,
    @SerializedName("Remarks")
    val remarks: String? = null,
    @SerializedName("ASSETS_CATEGORY")
    val aSSETSCATEGORY: String? = null,
    @SerializedName("ISSUE_DATE")
    val iSSUEDATE: String? = null,
    @SerializedName("ASSETS_ENTITY")
    val aSSETSENTITY: String? = null,
    @SerializedName("ASSETS_STATUS")
    val aSSETSSTATUS: String? = null,
    @SerializedName("WARRANTY_DATE")
    val wARRANTYDATE: String? = null,
    @SerializedName("department")
    val department: String? = null,
    @SerializedName("PURCHASE_DATE")
    val pURCHASEDATE: String? = null
) : Parcelable {

    /**
     * This order is the parcel layout. Adding, removing or reordering a property means changing
     * createFromParcel the same way, or values silently shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aSSETSLOCATION)
        dest.writeString(aSSETNAME)
        dest.writeString(aSSETSDESCRIPTION)
        dest.writeString(aSSETSTYPE)
        dest.writeString(eMPLOYEE)
        dest.writeString(aSSETCODE)
        dest.writeString(sERIALNUMBER)
        dest.writeString(remarks)
        dest.writeString(aSSETSCATEGORY)
        dest.writeString(iSSUEDATE)
        dest.writeString(aSSETSENTITY)
        dest.writeString(aSSETSSTATUS)
        dest.writeString(wARRANTYDATE)
        dest.writeString(department)
        dest.writeString(pURCHASEDATE)
    }

    /**
     * Zero means the parcel holds no file descriptors, since every field is a plain string.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FieldInputType> {
            override fun createFromParcel(parcel: Parcel): FieldInputType {
                // Arguments are positional: the nth readString fills the nth constructor parameter
                // and matches the nth writeString above. For example, the first string read
                // becomes aSSETSLOCATION.
                return FieldInputType(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Used when unparcelling arrays. Every slot starts as null until it is filled.
            override fun newArray(size: Int): Array<FieldInputType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
