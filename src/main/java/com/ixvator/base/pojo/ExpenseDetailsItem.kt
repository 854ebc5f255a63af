package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The request part of an expense request: its id, title, period, total and status.
 */
data class ExpenseDetailsItem(
    @SerializedName("ID") var ID: Int? = null,
    @SerializedName("NAME") var NAME: String? = null,
    @SerializedName("FROM_DATE") var FROMDATE: String? = null,
    @SerializedName("TO_DATE") var TODATE: String? = null,
    @SerializedName("AMOUNT") var AMOUNT: Double? = null,
    @SerializedName("STATUS") var STATUS: Any? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ID = parcel.readValue(Int::class.java.classLoader) as Int?,
        NAME = parcel.readString(),
        FROMDATE = parcel.readString(),
        TODATE = parcel.readString(),
        AMOUNT = parcel.readValue(Double::class.java.classLoader) as Double?,
        STATUS = parcel.readValue(ExpenseDetailsItem::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeString(NAME)
        parcel.writeString(FROMDATE)
        parcel.writeString(TODATE)
        parcel.writeValue(AMOUNT)
        parcel.writeValue(STATUS)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExpenseDetailsItem> {
        override fun createFromParcel(parcel: Parcel): ExpenseDetailsItem = ExpenseDetailsItem(parcel)

        override fun newArray(size: Int): Array<ExpenseDetailsItem?> = arrayOfNulls(size)
    }
}
