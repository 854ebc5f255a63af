package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What an employee sends to resign: the reason, the last working day asked for, the comments and
 * the personal contact details, and the attached document.
 */
data class ApplyResignationRequest(
    @SerializedName("REASON_FOR_SEPARATION") var REASONFORSEPARATION: String? = null,
    @SerializedName("REASONFOREARLYRELIEVING") var REASONFOREARLYRELIEVING: String? = null,
    @SerializedName("EMPLOYEELASTWORKINGDATE") var EMPLOYEELASTWORKINGDATE: String? = null,
    @SerializedName("EMPLOYEE_NOTICE_PERIOD") var EMPLOYEENOTICEPERIOD: String? = null,
    @SerializedName("EMPLOYEECOMMENTS") var EMPLOYEECOMMENTS: String? = null,
    @SerializedName("EMPLOYEEREMARKS") var EMPLOYEEREMARKS: String? = null,
    @SerializedName("PERSONALEMAILID") var PERSONALEMAILID: String? = null,
    @SerializedName("PERSONALCONTACTNUMBER") var PERSONALCONTACTNUMBER: String? = null,
    @SerializedName("current_address") var CURRENTADDRESS: String? = null,
    @SerializedName("DOCUMENTS") var DOCUMENTS: String? = null,
    @SerializedName("ext") var ext: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        REASONFORSEPARATION = parcel.readString(),
        REASONFOREARLYRELIEVING = parcel.readString(),
        EMPLOYEELASTWORKINGDATE = parcel.readString(),
        EMPLOYEENOTICEPERIOD = parcel.readString(),
        EMPLOYEECOMMENTS = parcel.readString(),
        EMPLOYEEREMARKS = parcel.readString(),
        PERSONALEMAILID = parcel.readString(),
        PERSONALCONTACTNUMBER = parcel.readString(),
        CURRENTADDRESS = parcel.readString(),
        DOCUMENTS = parcel.readString(),
        ext = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(REASONFORSEPARATION)
        parcel.writeString(REASONFOREARLYRELIEVING)
        parcel.writeString(EMPLOYEELASTWORKINGDATE)
        parcel.writeString(EMPLOYEENOTICEPERIOD)
        parcel.writeString(EMPLOYEECOMMENTS)
        parcel.writeString(EMPLOYEEREMARKS)
        parcel.writeString(PERSONALEMAILID)
        parcel.writeString(PERSONALCONTACTNUMBER)
        parcel.writeString(CURRENTADDRESS)
        parcel.writeString(DOCUMENTS)
        parcel.writeString(ext)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApplyResignationRequest> {
        override fun createFromParcel(parcel: Parcel): ApplyResignationRequest = ApplyResignationRequest(parcel)

        override fun newArray(size: Int): Array<ApplyResignationRequest?> = arrayOfNulls(size)
    }
}
