package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The details of a resignation request: the request itself, the employee, the attached document and
 * the vendor rows.
 */
data class PendingResignationResponse(
    @SerializedName("request_details") var requestDetails: RequestDetails? = null,
    @SerializedName("empdata") var empdata: Empdata? = null,
    @JvmField @SerializedName("DOCUMENTS") var DOCUMENTS: String? = null,
    @SerializedName("vendor_data") var vendorData: MutableList<VendorRequestItem>? = null
) : Parcelable {
    var dOCUMENTS: String?
        get() = DOCUMENTS
        set(value) {
            DOCUMENTS = value
        }

    constructor(parcel: Parcel) : this(
        requestDetails = parcel.readParcelable(RequestDetails::class.java.classLoader),
        empdata = parcel.readParcelable(Empdata::class.java.classLoader),
        DOCUMENTS = parcel.readString(),
        vendorData = parcel.createTypedArrayList(VendorRequestItem.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(requestDetails, flags)
        parcel.writeParcelable(empdata, flags)
        parcel.writeString(DOCUMENTS)
        parcel.writeTypedList(vendorData)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PendingResignationResponse> {
        override fun createFromParcel(parcel: Parcel): PendingResignationResponse = PendingResignationResponse(parcel)

        override fun newArray(size: Int): Array<PendingResignationResponse?> = arrayOfNulls(size)
    }
}
