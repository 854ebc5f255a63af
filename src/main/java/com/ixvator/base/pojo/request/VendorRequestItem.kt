package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A vendor bill of a vendor payment request: purchase order and invoice with their proofs, the
 * amounts and who approves it.
 */
data class VendorRequestItem(
    @SerializedName("ID") var ID: Int? = null,
    @SerializedName("vendorName") var vendorName: String? = null,
    @SerializedName("businessCode") var businessCode: String? = null,
    @SerializedName("amount") var AMOUNT: Int? = null,
    @SerializedName("GSTAMOUNT") var GSTAMOUNT: Int? = null,
    @SerializedName("PAYMENTDUEDATE") var PAYMENTDUEDATE: String? = null,
    @SerializedName("INVOICENUMBER") var INVOICENUMBER: String? = null,
    @SerializedName("INVOICEDATE") var INVOICEDATE: String? = null,
    @SerializedName("INVOICEPROFF") var INVOICEPROFF: String? = null,
    @SerializedName("TYPEOFBILL") var TYPEOFBILL: Int? = null,
    @SerializedName("DOCUMENT") var DOCUMENT: String? = null,
    @SerializedName("PODATE") var PODATE: String? = null,
    @SerializedName("PONUMBER") var PONUMBER: String? = null,
    @SerializedName("POPROFF") var POPROFF: String? = null,
    @SerializedName("CENTERNAME") var CENTERNAME: String? = null,
    @SerializedName("EXPENSEGROUP") var EXPENSEGROUP: String? = null,
    @SerializedName("DEPARTMENT_NAME") var DEPARTMENTNAME: String? = null,
    @SerializedName("APPROVAL_BY") var APPROVALBY: String? = null,
    @SerializedName("value") var value: String? = null
) : Parcelable {
    @SerializedName("CLAIM_NUMBER") var CLAIMNUMBER: String? = null
    /** Path of the generated claim sheet, relative to the server's base URL. */
    @SerializedName("CLAIM_SHEET") var cLAIMSHEET: String? = null

    constructor(parcel: Parcel) : this(
        ID = parcel.readValue(Int::class.java.classLoader) as Int?,
        vendorName = parcel.readString(),
        businessCode = parcel.readString(),
        AMOUNT = parcel.readValue(Int::class.java.classLoader) as Int?,
        GSTAMOUNT = parcel.readValue(Int::class.java.classLoader) as Int?,
        PAYMENTDUEDATE = parcel.readString(),
        INVOICENUMBER = parcel.readString(),
        INVOICEDATE = parcel.readString(),
        INVOICEPROFF = parcel.readString(),
        TYPEOFBILL = parcel.readValue(Int::class.java.classLoader) as Int?,
        DOCUMENT = parcel.readString(),
        PODATE = parcel.readString(),
        PONUMBER = parcel.readString(),
        POPROFF = parcel.readString(),
        CENTERNAME = parcel.readString(),
        EXPENSEGROUP = parcel.readString(),
        DEPARTMENTNAME = parcel.readString(),
        APPROVALBY = parcel.readString(),
        value = parcel.readString()
    ) {
        CLAIMNUMBER = parcel.readString()
        cLAIMSHEET = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeString(vendorName)
        parcel.writeString(businessCode)
        parcel.writeValue(AMOUNT)
        parcel.writeValue(GSTAMOUNT)
        parcel.writeString(PAYMENTDUEDATE)
        parcel.writeString(INVOICENUMBER)
        parcel.writeString(INVOICEDATE)
        parcel.writeString(INVOICEPROFF)
        parcel.writeValue(TYPEOFBILL)
        parcel.writeString(DOCUMENT)
        parcel.writeString(PODATE)
        parcel.writeString(PONUMBER)
        parcel.writeString(POPROFF)
        parcel.writeString(CENTERNAME)
        parcel.writeString(EXPENSEGROUP)
        parcel.writeString(DEPARTMENTNAME)
        parcel.writeString(APPROVALBY)
        parcel.writeString(value)
        parcel.writeString(CLAIMNUMBER)
        parcel.writeString(cLAIMSHEET)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VendorRequestItem> {
        override fun createFromParcel(parcel: Parcel): VendorRequestItem = VendorRequestItem(parcel)

        override fun newArray(size: Int): Array<VendorRequestItem?> = arrayOfNulls(size)
    }
}
