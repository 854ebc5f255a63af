/*
 * Carries two optional integer ids as a Gson request body and as a Parcelable. Each id is written
 * as an int presence flag, followed by its value only when it is present.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserLeaveSummaryRequest(
    @SerializedName("employee_id")
    val employeeId: Int? = null,
    @SerializedName("reporting_to")
    val reportingTo: Int? = null
) : Parcelable {

    /**
     * With employeeId 5 and reportingTo null, the parcel holds 1, 5, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (employeeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employeeId)
        }
        if (reportingTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reportingTo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLeaveSummaryRequest> {
        override fun createFromParcel(parcel: Parcel): UserLeaveSummaryRequest {
            // Kotlin evaluates arguments left to right, so employeeId is read before reportingTo,
            // as they were written. The two checks are written differently but treat a 0 flag the
            // same way.
            return UserLeaveSummaryRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<UserLeaveSummaryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
