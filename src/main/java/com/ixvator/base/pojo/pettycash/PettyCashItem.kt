package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A petty cash request: the amount asked, who raised it and its workflow.
 */
data class PettyCashItem(
    @SerializedName("REQ_ID") var REQID: Int? = null,
    @SerializedName("ruleId") var RULEID: Int? = null,
    @SerializedName("wf_id") var WFID: Int? = null,
    @SerializedName("CREATED_BY") var CREATEDBY: Int? = null,
    @SerializedName("REQUESTAMOUNT") var REQUESTAMOUNT: Int? = null,
    @SerializedName("EXPAMOUNT") var EXPAMOUNT: Double? = null,
    @SerializedName("EMPLOYEE_NAME") var EMPLOYEENAME: String? = null,
    @SerializedName("DESIGNATION_NAME") var DESIGNATIONNAME: String? = null,
    @SerializedName("DEPARTMENT_NAME") var DEPARTMENTNAME: String? = null,
    @SerializedName("CLAIM_NUMBER") var CLAIMNUMBER: String? = null,
    @SerializedName("CREATED_ON") var CREATEDON: String? = null,
    @SerializedName("ORG_NAME") var ORGNAME: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        REQID = parcel.readValue(Int::class.java.classLoader) as Int?,
        RULEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        WFID = parcel.readValue(Int::class.java.classLoader) as Int?,
        CREATEDBY = parcel.readValue(Int::class.java.classLoader) as Int?,
        REQUESTAMOUNT = parcel.readValue(Int::class.java.classLoader) as Int?,
        EXPAMOUNT = parcel.readValue(Double::class.java.classLoader) as Double?,
        EMPLOYEENAME = parcel.readString(),
        DESIGNATIONNAME = parcel.readString(),
        DEPARTMENTNAME = parcel.readString(),
        CLAIMNUMBER = parcel.readString(),
        CREATEDON = parcel.readString(),
        ORGNAME = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(REQID)
        parcel.writeValue(RULEID)
        parcel.writeValue(WFID)
        parcel.writeValue(CREATEDBY)
        parcel.writeValue(REQUESTAMOUNT)
        parcel.writeValue(EXPAMOUNT)
        parcel.writeString(EMPLOYEENAME)
        parcel.writeString(DESIGNATIONNAME)
        parcel.writeString(DEPARTMENTNAME)
        parcel.writeString(CLAIMNUMBER)
        parcel.writeString(CREATEDON)
        parcel.writeString(ORGNAME)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PettyCashItem> {
        override fun createFromParcel(parcel: Parcel): PettyCashItem = PettyCashItem(parcel)

        override fun newArray(size: Int): Array<PettyCashItem?> = arrayOfNulls(size)
    }
}
