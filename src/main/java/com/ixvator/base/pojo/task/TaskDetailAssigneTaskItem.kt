/*
 * Models one task-assignment entry that Gson fills from JSON and that Android passes between
 * components as a Parcel. writeToParcel and the Parcel constructor must follow the same field
 * order: employee details behind a presence flag, start time, status behind a presence flag, end
 * time, status display text, assigned-on time. If one side changes and the other does not, every
 * later field is read from the wrong position.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskDetailAssigneTaskItem(
    @SerializedName("assing_employee_details") val assingEmployeeDetails: TaskDetailAssingEmployeeDetails? = null,
    @SerializedName("START_TIME") val sTARTTIME: String? = null,
    @SerializedName("STATUS") val sTATUS: Int? = null,
    @SerializedName("END_TIME") val eNDTIME: String? = null,
    @SerializedName("TASK_STATUS_DISPLAY") val tASKSTATUSDISPLAY: String? = null,
    @SerializedName("ASSIGNED_ON") val aSSIGNEDON: String? = null
) : Parcelable {
    /**
     * These getters expose the same values under upper-case names. They need the underscore JVM
     * names because their default getter names would clash with the ones generated for the
     * constructor properties.
     */
    @get:JvmName("getSTARTTIME_") val STARTTIME: String? get() = sTARTTIME
    @get:JvmName("getENDTIME_") val ENDTIME: String? get() = eNDTIME
    @get:JvmName("getTASKSTATUSDISPLAY_") val TASKSTATUSDISPLAY: String? get() = tASKSTATUSDISPLAY
    /**
     * Reads fields in writer order. Status reads a flag first, then a value only when the flag is
     * non-zero: the ints 1, 3 give status 3, while a single 0 gives null and consumes nothing
     * more.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TaskDetailAssingEmployeeDetails.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val details = assingEmployeeDetails
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested details are written inline with no length prefix, so the reader must
            // consume them with TaskDetailAssingEmployeeDetails.CREATOR before it reads the start
            // time.
            details.writeToParcel(parcel, flags)
        }
        parcel.writeString(sTARTTIME)
        val status = sTATUS
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(eNDTIME)
        parcel.writeString(tASKSTATUSDISPLAY)
        parcel.writeString(aSSIGNEDON)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskDetailAssigneTaskItem> {
        override fun createFromParcel(parcel: Parcel): TaskDetailAssigneTaskItem {
            return TaskDetailAssigneTaskItem(parcel)
        }

        override fun newArray(size: Int): Array<TaskDetailAssigneTaskItem?> {
            return arrayOfNulls(size)
        }
    }
}
