package com.ixvator.base.pojo.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The employee record of the profile answer: name, code, status, department and designation,
 * joining date, nationality, office e-mail, photo, reporting manager and notice period in days.
 */
data class ALLDATA(
    @SerializedName("FIRST_NAME") var fIRSTNAME: String? = null,
    @SerializedName("LAST_NAME") var lASTNAME: String? = null,
    @SerializedName("EMPLOYEE_CODE") var eMPLOYEECODE: String? = null,
    @SerializedName("EMPLOYEE_STATUS") var eMPLOYEESTATUS: Any? = null,
    @SerializedName("DEPARTMENT_NAME") var dEPARTMENTNAME: String? = null,
    @SerializedName("DESIGNATION_ID") var dESIGNATIONID: String? = null,
    @SerializedName("JOINING_DATE") var jOININGDATE: String? = null,
    @SerializedName("NATIONALITY") var nATIONALITY: String? = null,
    @SerializedName("OFFICE_EMAIL") var oFFICEEMAIL: String? = null,
    @SerializedName("PROFILE_PIC") var pROFILEPIC: String? = null,
    @SerializedName("REPORTING_TO") var rEPORTINGTO: Any? = null,
    @SerializedName("NOTICE_DAYS") var NOTICEDAYS: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        fIRSTNAME = parcel.readString(),
        lASTNAME = parcel.readString(),
        eMPLOYEECODE = parcel.readString(),
        eMPLOYEESTATUS = parcel.readValue(ALLDATA::class.java.classLoader),
        dEPARTMENTNAME = parcel.readString(),
        dESIGNATIONID = parcel.readValue(String::class.java.classLoader) as String?,
        jOININGDATE = parcel.readString(),
        nATIONALITY = parcel.readString(),
        oFFICEEMAIL = parcel.readString(),
        pROFILEPIC = parcel.readString(),
        rEPORTINGTO = parcel.readValue(ALLDATA::class.java.classLoader),
        NOTICEDAYS = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fIRSTNAME)
        parcel.writeString(lASTNAME)
        parcel.writeString(eMPLOYEECODE)
        parcel.writeValue(eMPLOYEESTATUS)
        parcel.writeString(dEPARTMENTNAME)
        parcel.writeValue(dESIGNATIONID)
        parcel.writeString(jOININGDATE)
        parcel.writeString(nATIONALITY)
        parcel.writeString(oFFICEEMAIL)
        parcel.writeString(pROFILEPIC)
        parcel.writeValue(rEPORTINGTO)
        parcel.writeString(NOTICEDAYS)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ALLDATA> {
        override fun createFromParcel(parcel: Parcel): ALLDATA = ALLDATA(parcel)

        override fun newArray(size: Int): Array<ALLDATA?> = arrayOfNulls(size)
    }
}
