package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One employee of the company and team directories.
 */
data class EmployeeDataItem(
    @JvmField @SerializedName("EMPLOYEE_ID") var EMPLOYEEID: Int? = null,
    @SerializedName("employeeName") var employeeName: String? = null,
    @SerializedName("employeeCode") var employeeCode: String? = null,
    @SerializedName("designation") var designation: String? = null,
    @SerializedName("department") var department: String? = null,
    @SerializedName("emailId") var emailId: String? = null,
    @SerializedName("phoneNumber") var phoneNumber: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("profileSrc") var profileSrc: String? = null,
    @SerializedName("reportsTo") var reportsTo: String? = null,
    @SerializedName("onNoticePeriod") var onNoticePeriod: Int? = null,
    @SerializedName("onProbation") var onProbation: Int? = null,
    @SerializedName("pipID") var pipID: Int? = null
) : Parcelable {
    /** The member's user id, which the trip filters send as EMP_USER_ID. */
    @SerializedName("empUserId") var empUserId: Int? = null

    var employeeid: Int?
        get() = EMPLOYEEID
        set(value) {
            EMPLOYEEID = value
        }

    constructor(parcel: Parcel) : this(
        EMPLOYEEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        employeeName = parcel.readString(),
        employeeCode = parcel.readString(),
        designation = parcel.readString(),
        department = parcel.readString(),
        emailId = parcel.readString(),
        phoneNumber = parcel.readString(),
        location = parcel.readString(),
        profileSrc = parcel.readString(),
        reportsTo = parcel.readString(),
        onNoticePeriod = parcel.readValue(Int::class.java.classLoader) as Int?,
        onProbation = parcel.readValue(Int::class.java.classLoader) as Int?,
        pipID = parcel.readValue(Int::class.java.classLoader) as Int?
    ) {
        empUserId = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(EMPLOYEEID)
        parcel.writeString(employeeName)
        parcel.writeString(employeeCode)
        parcel.writeString(designation)
        parcel.writeString(department)
        parcel.writeString(emailId)
        parcel.writeString(phoneNumber)
        parcel.writeString(location)
        parcel.writeString(profileSrc)
        parcel.writeString(reportsTo)
        parcel.writeValue(onNoticePeriod)
        parcel.writeValue(onProbation)
        parcel.writeValue(pipID)
        parcel.writeValue(empUserId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EmployeeDataItem> {
        override fun createFromParcel(parcel: Parcel): EmployeeDataItem = EmployeeDataItem(parcel)

        override fun newArray(size: Int): Array<EmployeeDataItem?> = arrayOfNulls(size)
    }
}
