/*
 * Holds one employee's attendance figures parsed from JSON by Gson, which matches each private
 * field to the key in its SerializedName annotation, and exposes them through plain getters. The
 * same object can be passed between Android components as a Parcelable: writeToParcel flattens the
 * fields in a fixed order, and the CREATOR companion rebuilds an instance by reading them back in
 * that same order. Every field is nullable, so each number is preceded by a presence flag, and a
 * missing JSON value survives the round trip as null rather than zero.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Gson or a caller may omit any key. createFromParcel passes
 * values by position in this parameter order, so reordering parameters means changing the reader
 * too.
 */
data class HighestAveragWorkingHoursItem(

    @field:SerializedName("ontime")
    private val ontime: Int? = null,

    @field:SerializedName("unplaned_leave")
    private val unplanedLeave: Int? = null,

    @field:SerializedName("employees_working_hours")
    private val employeesWorkingHours: String? = null,

    @field:SerializedName("count")
    private val count: String? = null,

    @field:SerializedName("totalWorkingDays")
    private val totalWorkingDays: Int? = null,

    @field:SerializedName("earlyLeavings")
    private val earlyLeavings: Int? = null,

    @field:SerializedName("totalLeaveTaken")
    private val totalLeaveTaken: Double? = null,

    @field:SerializedName("employee_id")
    private val employeeId: Int? = null,

    @field:SerializedName("name")
    private val name: String? = null,

    @field:SerializedName("onLate")
    private val onLate: Int? = null,

    @field:SerializedName("persent")
    private val persent: Double? = null,

    @field:SerializedName("designation")
    private val designation: String? = null,

    @field:SerializedName("profileSrc")
    private val profileSrc: String? = null
) : Parcelable {
    fun getOntime(): Int? {
        return ontime
    }

    fun getUnplanedLeave(): Int? {
        return unplanedLeave
    }

    fun getEmployeesWorkingHours(): String? {
        return employeesWorkingHours
    }

    fun getCount(): String? {
        return count
    }

    fun getTotalWorkingDays(): Int? {
        return totalWorkingDays
    }

    fun getEarlyLeavings(): Int? {
        return earlyLeavings
    }

    fun getTotalLeaveTaken(): Double? {
        return totalLeaveTaken
    }

    fun getEmployeeId(): Int? {
        return employeeId
    }

    fun getName(): String? {
        return name
    }

    fun getOnLate(): Int? {
        return onLate
    }

    fun getPersent(): Double? {
        return persent
    }

    fun getDesignation(): String? {
        return designation
    }

    fun getProfileSrc(): String? {
        return profileSrc
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the constructor's order, and each nullable number gets a leading flag:
     * ontime = 5 writes 1 then 5, while ontime = null writes only 0. Strings go straight to
     * writeString, which records null itself, so they need no flag. The parcel carries no field
     * names, so any change here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (ontime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ontime!!)
        }
        if (unplanedLeave == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unplanedLeave!!)
        }
        dest.writeString(employeesWorkingHours)
        dest.writeString(count)
        if (totalWorkingDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalWorkingDays!!)
        }
        if (earlyLeavings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(earlyLeavings!!)
        }
        // totalLeaveTaken and persent are doubles, so their value follows the flag via writeDouble
        // and must be read back with readDouble.
        if (totalLeaveTaken == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalLeaveTaken!!)
        }
        if (employeeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(employeeId!!)
        }
        dest.writeString(name)
        if (onLate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(onLate!!)
        }
        if (persent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(persent!!)
        }
        dest.writeString(designation)
        dest.writeString(profileSrc)
    }

    companion object CREATOR : Parcelable.Creator<HighestAveragWorkingHoursItem> {
        /**
         * Kotlin evaluates arguments left to right, so each flag readInt runs just before its
         * value read. A flag of 0 yields null without consuming a value, which keeps the later
         * reads aligned.
         */
        override fun createFromParcel(parcel: Parcel): HighestAveragWorkingHoursItem {
            return HighestAveragWorkingHoursItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<HighestAveragWorkingHoursItem?> {
            return arrayOfNulls(size)
        }
    }
}
