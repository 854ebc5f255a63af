package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One day of an attendance request (regularisation, on duty): its date, punch in and out times,
 * the total punched time and the reason.
 */
data class AttendanceDetailsItem(
    @SerializedName("ID") var ID: Int? = null,
    @SerializedName("DATE") var DATE: String? = null,
    @SerializedName("PUNCH_IN_TIME") var PUNCHINTIME: String? = null,
    @SerializedName("PUNCH_OUT_TIME") var PUNCHOUTTIME: String? = null,
    @SerializedName("TOTAL_PUNCH_TIME") var TOTALPUNCHTIME: String? = null,
    @SerializedName("reason") var REASON: String? = null,
    @SerializedName("STATUS") var STATUS: Int? = null
) : Parcelable {
    /** Whether the row is opened in the list; kept by the screen, not sent. */
    @Transient
    @JvmField
    var isExpanded: Boolean? = false

    fun isExpanded(): Boolean = isExpanded == true

    @SerializedName("IS_DELETED") var isDeleted: Int? = null
    @SerializedName("APPROVAL_STATUS") var APPROVALSTATUS: String? = null
    @SerializedName("OLD_PUNCH_IN_TIME") var oldPUNCHINTIME: String? = null
    @SerializedName("OLD_PUNCH_OUT_TIME") var oldPUNCHOUTTIME: String? = null

    /** Whether the row is ticked for approval or deletion; kept by the screen, not sent. */
    @Transient
    var selected: Boolean = false

    // Also read under these names.
    @get:JvmName("getID_") val iD: Int? get() = ID
    val id: Int? get() = ID
    val date: String? get() = DATE

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
    }

    constructor(parcel: Parcel) : this(
        ID = parcel.readValue(Int::class.java.classLoader) as Int?,
        DATE = parcel.readString(),
        PUNCHINTIME = parcel.readString(),
        PUNCHOUTTIME = parcel.readString(),
        TOTALPUNCHTIME = parcel.readString(),
        REASON = parcel.readString(),
        STATUS = parcel.readValue(Int::class.java.classLoader) as Int?
    ) {
        isDeleted = parcel.readValue(Int::class.java.classLoader) as Int?
        APPROVALSTATUS = parcel.readString()
        oldPUNCHINTIME = parcel.readString()
        oldPUNCHOUTTIME = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeString(DATE)
        parcel.writeString(PUNCHINTIME)
        parcel.writeString(PUNCHOUTTIME)
        parcel.writeString(TOTALPUNCHTIME)
        parcel.writeString(REASON)
        parcel.writeValue(STATUS)
        parcel.writeValue(isDeleted)
        parcel.writeString(APPROVALSTATUS)
        parcel.writeString(oldPUNCHINTIME)
        parcel.writeString(oldPUNCHOUTTIME)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttendanceDetailsItem> {
        override fun createFromParcel(parcel: Parcel): AttendanceDetailsItem = AttendanceDetailsItem(parcel)

        override fun newArray(size: Int): Array<AttendanceDetailsItem?> = arrayOfNulls(size)
    }
}
