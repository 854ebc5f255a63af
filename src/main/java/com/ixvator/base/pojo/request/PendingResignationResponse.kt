package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The details of a resignation request: the request and the employee, the last working day the
 * employee asked for and the one decided, the notice period, the reasons and comments, the current
 * address, the attached document, who approves it, and the vendor rows.
 */
data class PendingResignationResponse(
    @SerializedName("request_details") var requestDetails: RequestDetails? = null,
    @SerializedName("empdata") var empdata: Empdata? = null,
    @SerializedName("LAST_WORKING_DATE") var lASTWORKINGDATE: String? = null,
    @SerializedName("EMPLOYEE_LAST_WORKING_DATE") var eMPLOYEELASTWORKINGDATE: String? = null,
    @SerializedName("NOTICE_PERIOD") var nOTICEPERIOD: Int? = null,
    @SerializedName("REASON_FOR_SEPARATION") var rEASONFORSEPARATION: String? = null,
    @SerializedName("REASON_FOR_EARLY_RELIEVING") var rEASONFOREARLYRELIEVING: String? = null,
    @SerializedName("EMPLOYEE_COMMENTS") var eMPLOYEECOMMENTS: String? = null,
    @SerializedName("CURRENT_ADDRESS") var cURRENTADDRESS: String? = null,
    @JvmField @SerializedName("DOCUMENTS") var DOCUMENTS: String? = null,
    @SerializedName("APPROVAL_BY") var APPROVALBY: Any? = null,
    @SerializedName("vendor_data") var vendorData: MutableList<VendorRequestItem>? = null
) : Parcelable {
    @SerializedName("EMPLOYEE_REMARKS") var eMPLOYEEREMARKS: String? = null
    @SerializedName("REQUEST_ID") var rEQUESTID: Int? = null
    @get:JvmName("getLASTWORKINGDATE_") @set:JvmName("setLASTWORKINGDATE_") var LASTWORKINGDATE: String?
        get() = lASTWORKINGDATE
        set(value) { lASTWORKINGDATE = value }
    @get:JvmName("getlastworkingdate_") @set:JvmName("setlastworkingdate_") var lastworkingdate: String?
        get() = lASTWORKINGDATE
        set(value) { lASTWORKINGDATE = value }
    var dOCUMENTS: String?
        get() = DOCUMENTS
        set(value) {
            DOCUMENTS = value
        }

    constructor(parcel: Parcel) : this(
        requestDetails = parcel.readParcelable(RequestDetails::class.java.classLoader),
        empdata = parcel.readParcelable(Empdata::class.java.classLoader),
        lASTWORKINGDATE = parcel.readString(),
        eMPLOYEELASTWORKINGDATE = parcel.readString(),
        nOTICEPERIOD = parcel.readValue(PendingResignationResponse::class.java.classLoader) as Int?,
        rEASONFORSEPARATION = parcel.readString(),
        rEASONFOREARLYRELIEVING = parcel.readString(),
        eMPLOYEECOMMENTS = parcel.readString(),
        cURRENTADDRESS = parcel.readString(),
        DOCUMENTS = parcel.readString(),
        APPROVALBY = parcel.readValue(PendingResignationResponse::class.java.classLoader),
        vendorData = parcel.createTypedArrayList(VendorRequestItem.CREATOR)
    ) {
        eMPLOYEEREMARKS = parcel.readString()
        rEQUESTID = parcel.readValue(PendingResignationResponse::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(requestDetails, flags)
        parcel.writeParcelable(empdata, flags)
        parcel.writeString(lASTWORKINGDATE)
        parcel.writeString(eMPLOYEELASTWORKINGDATE)
        parcel.writeValue(nOTICEPERIOD)
        parcel.writeString(rEASONFORSEPARATION)
        parcel.writeString(rEASONFOREARLYRELIEVING)
        parcel.writeString(eMPLOYEECOMMENTS)
        parcel.writeString(cURRENTADDRESS)
        parcel.writeString(DOCUMENTS)
        parcel.writeValue(APPROVALBY)
        parcel.writeTypedList(vendorData)
        parcel.writeString(eMPLOYEEREMARKS)
        parcel.writeValue(rEQUESTID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PendingResignationResponse> {
        override fun createFromParcel(parcel: Parcel): PendingResignationResponse = PendingResignationResponse(parcel)

        override fun newArray(size: Int): Array<PendingResignationResponse?> = arrayOfNulls(size)
    }
}
