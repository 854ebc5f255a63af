package com.ixvator.base.pojo.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The balance of one leave type of an employee for a month: remaining, carried forward, newly
 * assigned, taken and pending days.
 */
data class KmEmployeeLeaveSummaryItem(
    @SerializedName("kmOrgLeaveType") var kmOrgLeaveType: KmOrgLeaveType? = null,
    @SerializedName("TOTAL_REMAINING") var TOTALREMAINING: Double? = null,
    @SerializedName("CARRY_FORWARD") var CARRYFORWARD: Double? = null,
    @SerializedName("NEW_ASSIGNED") var NEWASSIGNED: Double? = null,
    @SerializedName("LEAVE_TAKEN") var LEAVETAKEN: Double? = null,
    @SerializedName("PENDINGLEAVE") var PENDINGLEAVE: Double? = null,
    @SerializedName("NET_REMAINING_BALANCE") var NETREMAININGBALANCE: Double? = null,
    @SerializedName("month") var MONTH: Int? = null,
    @SerializedName("YEAR") var YEAR: Int? = null,
    @SerializedName("LEAVETYPEID") var LEAVETYPEID: Int? = null
) : Parcelable {
    @JvmName("getNETREMAININGBALANCEFn") fun getNETREMAININGBALANCE(): Double? = NETREMAININGBALANCE

    /** Whether the row is opened in the list; kept by the screen, not sent. */
    @Transient
    @JvmField
    var isExpanded: Boolean? = false

    fun isExpanded(): Boolean = isExpanded == true

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
    }

    constructor(parcel: Parcel) : this(
        kmOrgLeaveType = parcel.readParcelable(KmOrgLeaveType::class.java.classLoader),
        TOTALREMAINING = parcel.readValue(Double::class.java.classLoader) as Double?,
        CARRYFORWARD = parcel.readValue(Double::class.java.classLoader) as Double?,
        NEWASSIGNED = parcel.readValue(Double::class.java.classLoader) as Double?,
        LEAVETAKEN = parcel.readValue(Double::class.java.classLoader) as Double?,
        PENDINGLEAVE = parcel.readValue(Double::class.java.classLoader) as Double?,
        NETREMAININGBALANCE = parcel.readValue(Double::class.java.classLoader) as Double?,
        MONTH = parcel.readValue(Int::class.java.classLoader) as Int?,
        YEAR = parcel.readValue(Int::class.java.classLoader) as Int?,
        LEAVETYPEID = parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(kmOrgLeaveType, flags)
        parcel.writeValue(TOTALREMAINING)
        parcel.writeValue(CARRYFORWARD)
        parcel.writeValue(NEWASSIGNED)
        parcel.writeValue(LEAVETAKEN)
        parcel.writeValue(PENDINGLEAVE)
        parcel.writeValue(NETREMAININGBALANCE)
        parcel.writeValue(MONTH)
        parcel.writeValue(YEAR)
        parcel.writeValue(LEAVETYPEID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KmEmployeeLeaveSummaryItem> {
        override fun createFromParcel(parcel: Parcel): KmEmployeeLeaveSummaryItem = KmEmployeeLeaveSummaryItem(parcel)

        override fun newArray(size: Int): Array<KmEmployeeLeaveSummaryItem?> = arrayOfNulls(size)
    }
}
