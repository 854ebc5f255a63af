package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetAllTaskEmployeesRequest(
    @SerializedName("all_employee")
    val aLLEMPLOYEE: Boolean? = true,
    @SerializedName("createNewTask")
    val cREATENEWTASK: Boolean? = false,
    @SerializedName("employee_id")
    val eMPLOYEEID: Int? = null,
    @SerializedName("missingData")
    val mISSINGDATA: Boolean? = true,
    @SerializedName("search")
    val sEARCH: String? = null,
    @SerializedName("withoutlimit")
    val wITHOUTLIMIT: Int? = null
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right. So each nullable field reads its presence int
     * first and then, if that is non-zero, its value int, in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Nullable Booleans and Ints are written as a presence int followed by a value. Null writes 0,
     * false writes 1, 0, and true writes 1, 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (aLLEMPLOYEE == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (aLLEMPLOYEE) 1 else 0)
            }
            if (cREATENEWTASK == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (cREATENEWTASK) 1 else 0)
            }
            if (eMPLOYEEID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(eMPLOYEEID)
            }
            if (mISSINGDATA == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (mISSINGDATA) 1 else 0)
            }
            // writeString encodes null itself, so sEARCH has no presence int. The constructor
            // reads it with a plain readString.
            writeString(sEARCH)
            if (wITHOUTLIMIT == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(wITHOUTLIMIT)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAllTaskEmployeesRequest> {
        override fun createFromParcel(parcel: Parcel): GetAllTaskEmployeesRequest {
            return GetAllTaskEmployeesRequest(parcel)
        }

        override fun newArray(size: Int): Array<GetAllTaskEmployeesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
