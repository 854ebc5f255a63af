package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An employee of the organisation as the employee lists of the servers give it (chat, tagging,
 * assignee and reporting-manager pickers). isSelected is kept by the pickers, not sent.
 */
data class TribeEmployeesItem(
    @JvmField @SerializedName("EMPLOYEE_ID") var EMPLOYEEID: Int? = null,
    @JvmField @SerializedName("EMPLOYEE_NAME") var EMPLOYEENAME: String? = null,
    @JvmField @SerializedName("EMPLOYEE_CODE") var EMPLOYEECODE: String? = null,
    @JvmField @SerializedName("DEPARTMENT_NAME") var DEPARTMENTNAME: String? = null,
    @JvmField @SerializedName("DESIGNATION_NAME") var DESIGNATIONNAME: String? = null,
    @JvmField @SerializedName("USER_IMAGE_PROFILE") var USERIMAGEPROFILE: String? = null,
    @SerializedName("EMPLOYEE_LAST_NAME") var EMPLOYEELASTNAME: String? = null,
    @SerializedName("EMPLOYEE_EMAIL") var EMPLOYEEEMAIL: String? = null,
    @SerializedName("isSelected") var isSelected: Boolean = false,
    @SerializedName("MOBILE_PHONE") var MOBILEPHONE: String? = null,
    @SerializedName("LOCATION_NAME") var LOCATIONNAME: String? = null,
    @SerializedName("REPORTING_TO_NAME") var REPORTINGTONAME: String? = null
) : Parcelable {
    // Read as getters by the directory, PIP, feed and expense screens.
    @JvmName("getEMPLOYEEIDFn") fun getEMPLOYEEID(): Int? = EMPLOYEEID
    @JvmName("getEMPLOYEENAMEFn") fun getEMPLOYEENAME(): String? = EMPLOYEENAME
    @JvmName("getEMPLOYEECODEFn") fun getEMPLOYEECODE(): String? = EMPLOYEECODE
    @JvmName("getDEPARTMENTNAMEFn") fun getDEPARTMENTNAME(): String? = DEPARTMENTNAME
    @JvmName("getDESIGNATIONNAMEFn") fun getDESIGNATIONNAME(): String? = DESIGNATIONNAME
    @JvmName("getUSERIMAGEPROFILEFn") fun getUSERIMAGEPROFILE(): String? = USERIMAGEPROFILE
    @JvmName("getEMPLOYEEEMAILFn") fun getEMPLOYEEEMAIL(): String? = EMPLOYEEEMAIL
    @JvmName("getMOBILEPHONEFn") fun getMOBILEPHONE(): String? = MOBILEPHONE
    @JvmName("getLOCATIONNAMEFn") fun getLOCATIONNAME(): String? = LOCATIONNAME
    @JvmName("getREPORTINGTONAMEFn") fun getREPORTINGTONAME(): String? = REPORTINGTONAME

    /** Set by the group chat for the members who administer the group (its member list marks them). */
    var isAdmin: Boolean = false

    var eMPLOYEEID: Int?
        get() = EMPLOYEEID
        set(value) {
            EMPLOYEEID = value
        }

    var eMPLOYEENAME: String?
        get() = EMPLOYEENAME
        set(value) {
            EMPLOYEENAME = value
        }

    var eMPLOYEECODE: String?
        get() = EMPLOYEECODE
        set(value) {
            EMPLOYEECODE = value
        }

    var dEPARTMENTNAME: String?
        get() = DEPARTMENTNAME
        set(value) {
            DEPARTMENTNAME = value
        }

    var dESIGNATIONNAME: String?
        get() = DESIGNATIONNAME
        set(value) {
            DESIGNATIONNAME = value
        }

    var uSERIMAGEPROFILE: String?
        get() = USERIMAGEPROFILE
        set(value) {
            USERIMAGEPROFILE = value
        }

    /** The employee known only by id and name, named as the trip screens name them. */
    constructor(eMPLOYEEID: Int?, eMPLOYEENAME: String?) : this(EMPLOYEEID = eMPLOYEEID, EMPLOYEENAME = eMPLOYEENAME)

    constructor(parcel: Parcel) : this(
        EMPLOYEEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        EMPLOYEENAME = parcel.readString(),
        EMPLOYEECODE = parcel.readString(),
        DEPARTMENTNAME = parcel.readString(),
        DESIGNATIONNAME = parcel.readString(),
        USERIMAGEPROFILE = parcel.readString(),
        EMPLOYEELASTNAME = parcel.readString(),
        EMPLOYEEEMAIL = parcel.readString(),
        isSelected = parcel.readByte() != 0.toByte(),
        MOBILEPHONE = parcel.readString(),
        LOCATIONNAME = parcel.readString(),
        REPORTINGTONAME = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(EMPLOYEEID)
        parcel.writeString(EMPLOYEENAME)
        parcel.writeString(EMPLOYEECODE)
        parcel.writeString(DEPARTMENTNAME)
        parcel.writeString(DESIGNATIONNAME)
        parcel.writeString(USERIMAGEPROFILE)
        parcel.writeString(EMPLOYEELASTNAME)
        parcel.writeString(EMPLOYEEEMAIL)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(MOBILEPHONE)
        parcel.writeString(LOCATIONNAME)
        parcel.writeString(REPORTINGTONAME)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TribeEmployeesItem> {
        override fun createFromParcel(parcel: Parcel): TribeEmployeesItem = TribeEmployeesItem(parcel)

        override fun newArray(size: Int): Array<TribeEmployeesItem?> = arrayOfNulls(size)
    }
}
