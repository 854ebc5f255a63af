package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One line of an expense request: the expense, the amount asked and approved, and its status (a
 * status name, or a number while it is pending).
 */
data class ExpenseDataItem(
    @SerializedName("ID") var ID: Int? = null,
    @SerializedName("EXPENSE_NAME") var EXPENSENAME: String? = null,
    @SerializedName("REQUESTED_AMOUNT") var REQUESTEDAMOUNT: Double? = null,
    @SerializedName("APPROVED_AMOUNT") var APPROVEDAMOUNT: Double? = null,
    @SerializedName("STATUS") var STATUS: Any? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ID = parcel.readValue(Int::class.java.classLoader) as Int?,
        EXPENSENAME = parcel.readString(),
        REQUESTEDAMOUNT = parcel.readValue(Double::class.java.classLoader) as Double?,
        APPROVEDAMOUNT = parcel.readValue(Double::class.java.classLoader) as Double?,
        STATUS = parcel.readValue(ExpenseDataItem::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeString(EXPENSENAME)
        parcel.writeValue(REQUESTEDAMOUNT)
        parcel.writeValue(APPROVEDAMOUNT)
        parcel.writeValue(STATUS)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExpenseDataItem> {
        override fun createFromParcel(parcel: Parcel): ExpenseDataItem = ExpenseDataItem(parcel)

        override fun newArray(size: Int): Array<ExpenseDataItem?> = arrayOfNulls(size)
    }
}
