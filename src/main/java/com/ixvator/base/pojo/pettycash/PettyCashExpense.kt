package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The petty cash expense claim of a request: who raised it, its rule and workflow and the total.
 */
data class PettyCashExpense(
    @SerializedName("ID") var ID: Int? = null,
    @SerializedName("EMPLOYEE_ID") var EMPLOYEEID: Int? = null,
    @SerializedName("PETTYRULEID") var PETTYRULEID: Int? = null,
    @SerializedName("wf_id") var WFID: Int? = null,
    @SerializedName("TOTALAMOUNTS") var TOTALAMOUNTS: Int? = null,
    @SerializedName("STATUS") var STATUS: Int? = null,
    @SerializedName("CREATED_ON") var CREATEDON: String? = null,
    @SerializedName("EMPLOYEE_NAME") var EMPLOYEENAME: String? = null,
    @SerializedName("DEPARTMENT_NAME") var DEPARTMENTNAME: String? = null,
    @SerializedName("ORG_NAME") var ORGNAME: String? = null,
    @SerializedName("CLAIM_NUMBER") var CLAIMNUMBER: String? = null,
    @SerializedName("DATE_FROM") var DATEFROM: String? = null,
    @SerializedName("DATE_TO") var DATETO: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ID = parcel.readValue(Int::class.java.classLoader) as Int?,
        EMPLOYEEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        PETTYRULEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        WFID = parcel.readValue(Int::class.java.classLoader) as Int?,
        TOTALAMOUNTS = parcel.readValue(Int::class.java.classLoader) as Int?,
        STATUS = parcel.readValue(Int::class.java.classLoader) as Int?,
        CREATEDON = parcel.readString(),
        EMPLOYEENAME = parcel.readString(),
        DEPARTMENTNAME = parcel.readString(),
        ORGNAME = parcel.readString(),
        CLAIMNUMBER = parcel.readString(),
        DATEFROM = parcel.readString(),
        DATETO = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeValue(EMPLOYEEID)
        parcel.writeValue(PETTYRULEID)
        parcel.writeValue(WFID)
        parcel.writeValue(TOTALAMOUNTS)
        parcel.writeValue(STATUS)
        parcel.writeString(CREATEDON)
        parcel.writeString(EMPLOYEENAME)
        parcel.writeString(DEPARTMENTNAME)
        parcel.writeString(ORGNAME)
        parcel.writeString(CLAIMNUMBER)
        parcel.writeString(DATEFROM)
        parcel.writeString(DATETO)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PettyCashExpense> {
        override fun createFromParcel(parcel: Parcel): PettyCashExpense = PettyCashExpense(parcel)

        override fun newArray(size: Int): Array<PettyCashExpense?> = arrayOfNulls(size)
    }
}
