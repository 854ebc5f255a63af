/*
 * Holds one calendar day of attendance data, filled from JSON through Gson's SerializedName keys.
 * Each category, such as leave, attendance, work from home or holiday, is an optional
 * CalenderDescriptionResponse, alongside shift times and day flags. compareTo sorts days by the
 * priority of the entry that the type string names, found by reflection. Parcelable support is
 * written by hand: writeToParcel and CREATOR walk the fields in constructor order, so a change to
 * either must be made to both.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor. The data-class
 * equals, hashCode, copy and toString cover only these constructor parameters.
 */
data class AttendanceViewResponse(

    @SerializedName("date") var date: Date? = null,
    @SerializedName("start") var start: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("is_holiday") val isHoliday: Boolean? = null,
    @SerializedName("attendance_regularisation") val attendance_regularisation: CalenderDescriptionResponse? = null,
    @SerializedName("leave") val leave: CalenderDescriptionResponse? = null,
    @SerializedName("first_half_leave") val first_half_leave: CalenderDescriptionResponse? = null,
    @SerializedName("second_half_leave") val second_half_leave: CalenderDescriptionResponse? = null,
    @SerializedName("sort_leave") var short_leave: CalenderDescriptionResponse? = null,
    @SerializedName("comp_off") val comp_off: CalenderDescriptionResponse? = null,
    @SerializedName("attendance") var attendance: CalenderDescriptionResponse? = null,
    @SerializedName("on_duty") val on_duty: CalenderDescriptionResponse? = null,
    @SerializedName("wfh") val wfh: CalenderDescriptionResponse? = null,
    @SerializedName("first_half_wfh") val first_half_wfh: CalenderDescriptionResponse? = null,
    @SerializedName("second_half_wfh") val second_half_wfh: CalenderDescriptionResponse? = null,
    @SerializedName("restricted_holiday") val restricted_holiday: CalenderDescriptionResponse? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("shift_detail") val shiftDetail: ShiftDetail? = null,
    @SerializedName("is_absent") val isAbsent: Boolean? = null,
    @SerializedName("is_suspend") val isSuspend: Boolean? = null,
    @SerializedName("week_day") val weekDay: String? = null,
    @SerializedName("holiday_name") val holidayName: String? = null,
    @SerializedName("holiday_type") val holidayType: Int? = null,
    @SerializedName("is_weekend") val isWeekend: Boolean? = null,
    @SerializedName("shift_end") var shiftEnd: String? = null,
    @SerializedName("break_time") var breakTime: String? = null,
    @SerializedName("shift_start") var shiftStart: String? = null,
) : Parcelable, Comparable<AttendanceViewResponse> {
    // Declared in the body, so it is left out of equals and copy and is not written to the parcel;
    // an instance rebuilt from a parcel has it back at null.
    var lateArrivalTimeInMin:Int?=null
    // Starts as an empty mutable list. Like lateArrivalTimeInMin it is not parcelled, so a rebuilt
    // instance gets a new empty list rather than the sender's contents.
    var dataList:MutableList<AttendanceViewResponse>?=  mutableListOf()

    // Compares by the priority of the entry named by each item's "type" field
    override fun compareTo(other: AttendanceViewResponse): Int {
        try {
            // The type string is looked up as a JVM field name on this class, so it must match a
            // Kotlin property name such as "leave" or "short_leave", not its SerializedName key.
            // The field must hold a CalenderDescriptionResponse, and both type values must be
            // non-null; an item whose lookup fails gets the lowest priority and sorts last.
            val otherPriority = runCatching { (other::class.java.getDeclaredField(other.type!!).get(other) as CalenderDescriptionResponse).priority?:0 }.getOrDefault(Int.MIN_VALUE)
            val ownPriority = runCatching { (this::class.java.getDeclaredField(this.type!!).get(this) as CalenderDescriptionResponse).priority?:0 }.getOrDefault(Int.MIN_VALUE)
            // Comparing other against this reverses the natural order, so higher priorities sort
            // first. In the example, 1.compareTo(3) is negative and this sorts ahead of other.
            // Equal priorities give 0, so a stable sort keeps their input order.
            return otherPriority.compareTo(ownPriority)
        } catch (e: Exception) {
        }
        // Any other failure yields Int.MAX_VALUE, meaning this is treated as
        // greater than other.
        return Int.MAX_VALUE
    }

    // Returns 0 because no field needs special handling such as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields strictly in constructor order, because createFromParcel reads them back by
    // position. A missed or reordered write shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Date is written with writeSerializable, and the reader casts readSerializable back to
        // Date?.
        dest.writeSerializable(date)
        dest.writeString(start)
        dest.writeString(type)
        // A nullable Boolean takes one or two ints: a presence flag, then 1 or 0. For example,
        // null writes just 0, false writes 1,0 and true writes 1,1.
        if (isHoliday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHoliday == true) 1 else 0)
        }
        // Each nullable CalenderDescriptionResponse writes a presence flag, then its own fields
        // inline. The reader checks the flag before calling that type's creator on the same
        // parcel.
        if (attendance_regularisation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attendance_regularisation.writeToParcel(dest, flags)
        }
        if (leave == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            leave.writeToParcel(dest, flags)
        }
        if (first_half_leave == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            first_half_leave.writeToParcel(dest, flags)
        }
        if (second_half_leave == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            second_half_leave.writeToParcel(dest, flags)
        }
        // The var property is copied to a local so the null check can smart-cast it. A mutable
        // property cannot be smart-cast after a check.
        val short_leave = this.short_leave
        if (short_leave == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            short_leave.writeToParcel(dest, flags)
        }
        if (comp_off == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            comp_off.writeToParcel(dest, flags)
        }
        // Same local copy as short_leave, because attendance is also a var.
        val attendance = this.attendance
        if (attendance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attendance.writeToParcel(dest, flags)
        }
        if (on_duty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            on_duty.writeToParcel(dest, flags)
        }
        if (wfh == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wfh.writeToParcel(dest, flags)
        }
        if (first_half_wfh == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            first_half_wfh.writeToParcel(dest, flags)
        }
        if (second_half_wfh == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            second_half_wfh.writeToParcel(dest, flags)
        }
        if (restricted_holiday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            restricted_holiday.writeToParcel(dest, flags)
        }
        // color sits between restricted_holiday and shiftDetail here, as in the constructor, so
        // the reader's readString lands in the same slot.
        dest.writeString(color)
        // shiftDetail follows the same flag-then-body layout and is read back with
        // ShiftDetail.CREATOR.
        if (shiftDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shiftDetail.writeToParcel(dest, flags)
        }
        if (isAbsent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAbsent == true) 1 else 0)
        }
        if (isSuspend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSuspend == true) 1 else 0)
        }
        dest.writeString(weekDay)
        dest.writeString(holidayName)
        // A nullable Int uses a presence flag followed by the raw value. For example, 2 writes 1,2
        // and null writes 0.
        if (holidayType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(holidayType)
        }
        if (isWeekend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isWeekend == true) 1 else 0)
        }
        // The last three strings go in as they are; writeString encodes a null itself, so they
        // need no presence flag.
        dest.writeString(shiftEnd)
        dest.writeString(breakTime)
        dest.writeString(shiftStart)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field. This is the form the Parcelable
         * framework looks up on the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceViewResponse> =
            object : Parcelable.Creator<AttendanceViewResponse> {
                // Arguments are passed by position in constructor order, and Kotlin evaluates them
                // left to right. So each presence-flag readInt is consumed before the value it
                // guards, mirroring writeToParcel step by step.
                override fun createFromParcel(parcel: Parcel): AttendanceViewResponse {
                    return AttendanceViewResponse(
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<CalenderDescriptionResponse>().createFromParcel(
                            parcel
                        ),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else ShiftDetail.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Returns an array of the requested size with every slot null, as the
                // Parcelable.Creator contract expects for typed arrays.
                override fun newArray(size: Int): Array<AttendanceViewResponse?> {
                    return arrayOfNulls(size)
                }

            }
    }

}
