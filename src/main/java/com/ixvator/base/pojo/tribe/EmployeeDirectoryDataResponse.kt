package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An employee of the chat directory.
 */
data class EmployeeDirectoryDataResponse(
    @JvmField @SerializedName("EMPLOYEE_ID") var EMPLOYEEID: Int? = null,
    @JvmField @SerializedName("EMPLOYEE_NAME") var EMPLOYEENAME: String? = null,
    @JvmField @SerializedName("DESIGNATION_NAME") var DESIGNATIONNAME: String? = null,
    @JvmField @SerializedName("USER_IMAGE_PROFILE") var USERIMAGEPROFILE: String? = null,
    @JvmField @SerializedName("room_id") var ROOMID: Int? = null
) : Parcelable {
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

    var rOOMID: Int?
        get() = ROOMID
        set(value) {
            ROOMID = value
        }

    constructor(parcel: Parcel) : this(
        EMPLOYEEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        EMPLOYEENAME = parcel.readString(),
        DESIGNATIONNAME = parcel.readString(),
        USERIMAGEPROFILE = parcel.readString(),
        ROOMID = parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(EMPLOYEEID)
        parcel.writeString(EMPLOYEENAME)
        parcel.writeString(DESIGNATIONNAME)
        parcel.writeString(USERIMAGEPROFILE)
        parcel.writeValue(ROOMID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EmployeeDirectoryDataResponse> {
        override fun createFromParcel(parcel: Parcel): EmployeeDirectoryDataResponse = EmployeeDirectoryDataResponse(parcel)

        override fun newArray(size: Int): Array<EmployeeDirectoryDataResponse?> = arrayOfNulls(size)
    }
}
