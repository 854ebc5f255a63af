/*
 * Carries an employee's profile image, name and code from JSON into Parcels. All three are
 * nullable strings, written without presence flags in a fixed order. Parcel's string methods can
 * carry null themselves, so the reader simply reads three strings back in that same order.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskDetailKmEmployeeDetails(
    @SerializedName("USER_IMAGE_PROFILE") val uSERIMAGEPROFILE: String? = null,
    @SerializedName("EMPLOYEE_NAME") val eMPLOYEENAME: String? = null,
    @SerializedName("EMPLOYEE_CODE") val eMPLOYEECODE: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    /**
     * A new field must be appended here and read at the matching position in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uSERIMAGEPROFILE)
        parcel.writeString(eMPLOYEENAME)
        parcel.writeString(eMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskDetailKmEmployeeDetails> {
        override fun createFromParcel(parcel: Parcel): TaskDetailKmEmployeeDetails {
            return TaskDetailKmEmployeeDetails(parcel)
        }

        override fun newArray(size: Int): Array<TaskDetailKmEmployeeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
