package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An employee that a task can be assigned to.
 */
data class Task2EmployeesItem(
    @SerializedName("EMPLOYEE_ID") var EMPLOYEEID: Int? = null,
    @SerializedName("EMPLOYEE_NAME") var EMPLOYEENAME: String? = null,
    @SerializedName("EMPLOYEE_CODE") var EMPLOYEECODE: String? = null,
    @SerializedName("USER_IMAGE_PROFILE") var USERIMAGEPROFILE: String? = null,
    @SerializedName("DESIGNATION_NAME") var DESIGNATIONNAME: String? = null,
    @SerializedName("DEPARTMENT_NAME") var DEPARTMENTNAME: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        EMPLOYEEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        EMPLOYEENAME = parcel.readString(),
        EMPLOYEECODE = parcel.readString(),
        USERIMAGEPROFILE = parcel.readString(),
        DESIGNATIONNAME = parcel.readString(),
        DEPARTMENTNAME = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(EMPLOYEEID)
        parcel.writeString(EMPLOYEENAME)
        parcel.writeString(EMPLOYEECODE)
        parcel.writeString(USERIMAGEPROFILE)
        parcel.writeString(DESIGNATIONNAME)
        parcel.writeString(DEPARTMENTNAME)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Task2EmployeesItem> {
        override fun createFromParcel(parcel: Parcel): Task2EmployeesItem = Task2EmployeesItem(parcel)

        override fun newArray(size: Int): Array<Task2EmployeesItem?> = arrayOfNulls(size)
    }
}
