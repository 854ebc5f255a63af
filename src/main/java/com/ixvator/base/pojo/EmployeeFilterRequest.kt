/*
 * Carries three optional Boolean flags for an employee request, mapped to JSON keys by Gson and
 * passed between components as a Parcelable.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmployeeFilterRequest(
    @SerializedName("all_employee") val allEmployee: Boolean? = null,
    @SerializedName("missingData") val missingData: Boolean? = null,
    @SerializedName("withoutlimit") val withoutlimit: Boolean? = null
) : Parcelable {
    /**
     * Each Boolean takes two ints, a presence flag and then the value. Any nonzero value reads
     * back as true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * For example, allEmployee = true writes 1, 1, missingData = false writes 1, 0, and
     * withoutlimit = null writes just 0. This keeps null distinct from false after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (allEmployee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allEmployee) 1 else 0)
        }
        if (missingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (missingData) 1 else 0)
        }
        if (withoutlimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (withoutlimit) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmployeeFilterRequest> {
            override fun createFromParcel(parcel: Parcel): EmployeeFilterRequest {
                return EmployeeFilterRequest(parcel)
            }

            override fun newArray(size: Int): Array<EmployeeFilterRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
