/*
 * Holds optional flags, an employee id, a search string and a limit under the JSON names in the
 * annotations, and passes them through a Parcel. Nullable Booleans and Ints are written as a
 * presence int: 0 alone for null, or 1 followed by the value, with Booleans stored as 1 or 0. The
 * Parcel constructor reads the fields in declaration order, so writeToParcel must write them in
 * that same order.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetAllTaskEmployeesRequest(
    @SerializedName("all_employee")
    val ALLEMPLOYEE: Boolean? = true,
    @SerializedName("createNewTask")
    val CREATENEWTASK: Boolean? = false,
    @SerializedName("employee_id")
    val EMPLOYEEID: Int? = null,
    @SerializedName("missingData")
    val MISSINGDATA: Boolean? = true,
    @SerializedName("search")
    val SEARCH: String? = null,
    @SerializedName("withoutlimit")
    val WITHOUTLIMIT: Int? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right. In each one the first readInt is the
     * presence flag, and only a nonzero flag consumes a second int as the value. Example: ints 1,
     * 0 give false, while a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // ALLEMPLOYEE true is written as 1, 1 and false as 1, 0.
            if (ALLEMPLOYEE == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (ALLEMPLOYEE) 1 else 0)
            }
            if (CREATENEWTASK == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (CREATENEWTASK) 1 else 0)
            }
            // The id is written as is, so 42 becomes 1, 42.
            if (EMPLOYEEID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(EMPLOYEEID)
            }
            if (MISSINGDATA == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (MISSINGDATA) 1 else 0)
            }
            // writeString encodes null itself, so SEARCH has no presence int. The constructor
            // reads it with a plain readString.
            writeString(SEARCH)
            // WITHOUTLIMIT is written last to match the constructor's final argument.
            if (WITHOUTLIMIT == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(WITHOUTLIMIT)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name and uses it to rebuild instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GetAllTaskEmployeesRequest> {
        override fun createFromParcel(parcel: Parcel): GetAllTaskEmployeesRequest {
            return GetAllTaskEmployeesRequest(parcel)
        }

        override fun newArray(size: Int): Array<GetAllTaskEmployeesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
