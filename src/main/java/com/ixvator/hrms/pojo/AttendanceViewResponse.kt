/*
 * Holds one calendar day's attendance record, filled from JSON through the Gson field names, and
 * passes it between Android components as a Parcelable. Each day carries nullable description
 * entries (leave, on duty, work from home and others) and a type string. compareTo uses that
 * string to pick one of those entries by field name and ranks records by that entry's priority.
 * writeToParcel and the parcel constructor must handle the same fields in the same order, with a
 * presence flag in front of each nullable non-string value, or every later read is shifted.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The priority-based ordering looks only at type and the matching entry, so two records for
 * different dates can compare as 0 while still being unequal under the data-class equals.
 */
data class AttendanceViewResponse(
    @SerializedName("date")
    var date: Date? = null,
    @SerializedName("start")
    var start: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("is_holiday")
    val isHoliday: Boolean? = null,
    @SerializedName("attendance_regularisation")
    val attendance_regularisation: CalenderDescriptionResponse? = null,
    @SerializedName("leave")
    val leave: CalenderDescriptionResponse? = null,
    @SerializedName("first_half_leave")
    val first_half_leave: CalenderDescriptionResponse? = null,
    @SerializedName("second_half_leave")
    val second_half_leave: CalenderDescriptionResponse? = null,
    @SerializedName("short_leave")
    var short_leave: CalenderDescriptionResponse? = null,
    @SerializedName("comp_off")
    val comp_off: CalenderDescriptionResponse? = null,
    @SerializedName("attendance")
    val attendance: CalenderDescriptionResponse? = null,
    @SerializedName("on_duty")
    val on_duty: CalenderDescriptionResponse? = null,
    @SerializedName("wfh")
    val wfh: CalenderDescriptionResponse? = null,
    @SerializedName("restricted_holiday")
    val restricted_holiday: CalenderDescriptionResponse? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("shift_detail")
    val shiftDetail: ShiftDetail? = null,
    @SerializedName("is_absent")
    val isAbsent: Boolean? = null,
    @SerializedName("is_suspend")
    val isSuspend: Boolean? = null,
    @SerializedName("week_day")
    val weekDay: String? = null,
    @SerializedName("holiday_name")
    val holidayName: String? = null,
    @SerializedName("is_weekend")
    val isWeekend: Boolean? = null,
) : Parcelable, Comparable<AttendanceViewResponse> {

    // Reads the description fields named by the types via reflection and compares their priorities
    override fun compareTo(other: AttendanceViewResponse): Int {
        // The declared field named by the type string is read and its priority compared; a null
        // priority counts as 0. The first priority is read from other by other.type and the second
        // from this by this.type. For example, 3 against 1 gives 1.
        // Any exception on one side, such as a null type, a name with no matching field or a null
        // field value, gives that side the lowest priority, so it sorts last.
        val otherPriority = runCatching { (other::class.java.getDeclaredField(other.type!!).get(other) as CalenderDescriptionResponse).priority
            ?: 0 }.getOrDefault(Int.MIN_VALUE)
        // Reflection reads the JVM backing field, whose name is the Kotlin property name, so type
        // must match names such as leave, wfh or short_leave exactly.
        val ownPriority = runCatching { (this::class.java.getDeclaredField(this.type!!).get(this) as CalenderDescriptionResponse).priority
            ?: 0 }.getOrDefault(Int.MIN_VALUE)
        // The arguments are reversed (other against own), so sorting puts higher priorities first;
        // equal priorities, including two failed lookups both at Int.MIN_VALUE, give 0.
        return otherPriority.compareTo(ownPriority)
    }

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CalenderDescriptionResponse.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ShiftDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Date goes through Java serialization; the parcel constructor reads it back with
        // readSerializable in the same first slot.
        parcel.writeSerializable(date)
        parcel.writeString(start)
        parcel.writeString(type)
        // A nullable Boolean takes one int when null (0) and two ints otherwise; for example, true
        // writes 1 then 1 and false writes 1 then 0.
        if (isHoliday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHoliday) 1 else 0)
        }
        // Each description entry writes its presence flag and then its own fields, which the
        // constructor reads back through CalenderDescriptionResponse.CREATOR at the matching
        // position.
        if (attendance_regularisation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attendance_regularisation.writeToParcel(parcel, flags)
        }
        if (leave == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leave.writeToParcel(parcel, flags)
        }
        if (first_half_leave == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            first_half_leave.writeToParcel(parcel, flags)
        }
        if (second_half_leave == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            second_half_leave.writeToParcel(parcel, flags)
        }
        // short_leave is a var, so Kotlin cannot smart-cast it after the null check; the local
        // copy gives a stable non-null value for writeToParcel.
        val shortLeave = short_leave
        if (shortLeave == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shortLeave.writeToParcel(parcel, flags)
        }
        if (comp_off == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            comp_off.writeToParcel(parcel, flags)
        }
        if (attendance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attendance.writeToParcel(parcel, flags)
        }
        if (on_duty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            on_duty.writeToParcel(parcel, flags)
        }
        if (wfh == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wfh.writeToParcel(parcel, flags)
        }
        if (restricted_holiday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restricted_holiday.writeToParcel(parcel, flags)
        }
        // color is written as a plain string with no flag, between restricted_holiday and
        // shiftDetail, because the constructor reads a string at that same point.
        parcel.writeString(color)
        // ShiftDetail follows the same flag-then-fields pattern, and the constructor reads it back
        // through ShiftDetail.CREATOR.
        if (shiftDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shiftDetail.writeToParcel(parcel, flags)
        }
        // isAbsent and isSuspend come right after the shift block in this order, matching the two
        // flagged boolean reads in the constructor.
        if (isAbsent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAbsent) 1 else 0)
        }
        if (isSuspend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSuspend) 1 else 0)
        }
        // weekDay and holidayName are plain strings written back-to-back before the final flagged
        // boolean, isWeekend.
        parcel.writeString(weekDay)
        parcel.writeString(holidayName)
        if (isWeekend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWeekend) 1 else 0)
        }
    }

    // Returns 0 because no field here writes a file descriptor into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates this companion through the CREATOR name when it unparcels the type, and it
    // hands each parcel to the secondary constructor.
    companion object CREATOR : Parcelable.Creator<AttendanceViewResponse> {
        override fun createFromParcel(parcel: Parcel): AttendanceViewResponse {
            return AttendanceViewResponse(parcel)
        }

        /**
         * Gives a typed array of the requested size with every slot null, for Android to fill when
         * it unparcels a list.
         */
        override fun newArray(size: Int): Array<AttendanceViewResponse?> {
            return arrayOfNulls(size)
        }
    }
}
