/*
 * Holds one team member's overview figures, such as attendance, working hours and leave, parsed by
 * Gson from JSON keys named in the SerializedName annotations. It also implements Parcelable, so
 * an instance can be written to and rebuilt from a Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by the annotation values, so a property can be renamed without changing
 * parsing, but the annotation strings must stay as they are.
 */
data class MemberDetailOverviewBaseResponse(

    @field:SerializedName("onTime")
    val onTime: Int? = null,

    @field:SerializedName("averageWorkingHr")
    val averageWorkingHr: String? = null,

    @field:SerializedName("leavesTaken")
    val leavesTaken: Double? = null,

    @field:SerializedName("leaveBalance")
    val leaveBalance: String? = null,

    @field:SerializedName("teamAverageWorkingHrs")
    val teamAverageWorkingHrs: String? = null,

    @field:SerializedName("workingHourDiff")
    val workingHourDiff: String? = null,

    @field:SerializedName("leavesAssigned")
    val leavesAssigned: String? = null,

    @field:SerializedName("wrokingSign")
    val wrokingSign: String? = null,

    @field:SerializedName("totalWorkingDays")
    val totalWorkingDays: Int? = null,

    @field:SerializedName("lateArrival")
    val lateArrival: Int? = null,

    @field:SerializedName("activeWorkingDays")
    val activeWorkingDays: Double? = null
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    /**
     * Field order must mirror the Parcel constructor, and a new field needs the same position in
     * both. For example, onTime = 5 writes 1 then 5, while a null onTime writes only 0, so the
     * reader skips the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (onTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onTime)
        }
        // writeString carries null itself, so String fields need no presence flag.
        parcel.writeString(averageWorkingHr)
        if (leavesTaken == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(leavesTaken)
        }
        parcel.writeString(leaveBalance)
        parcel.writeString(teamAverageWorkingHrs)
        parcel.writeString(workingHourDiff)
        parcel.writeString(leavesAssigned)
        parcel.writeString(wrokingSign)
        if (totalWorkingDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalWorkingDays)
        }
        // lateArrival is written as an Int and activeWorkingDays as a Double, and the constructor
        // must read each with the matching type.
        if (lateArrival == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lateArrival)
        }
        if (activeWorkingDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(activeWorkingDays)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field when unparcelling, and naming the companion CREATOR
     * supplies it.
     */
    companion object CREATOR : Parcelable.Creator<MemberDetailOverviewBaseResponse> {
        override fun createFromParcel(parcel: Parcel): MemberDetailOverviewBaseResponse {
            return MemberDetailOverviewBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<MemberDetailOverviewBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
