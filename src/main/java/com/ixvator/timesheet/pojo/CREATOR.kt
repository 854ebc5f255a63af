/*
 * Carries an employee name and code, mapped by Gson from EMPLOYEE_NAME and EMPLOYEE_CODE, and
 * passes them between Android components as a Parcelable. writeToParcel writes the two strings in
 * field order and createFromParcel reads them back in that same order, so the two methods must
 * change together.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CREATOR(
    @SerializedName("EMPLOYEE_NAME")
    val EMPLOYEENAME: String? = null,
    @SerializedName("EMPLOYEE_CODE")
    val EMPLOYEECODE: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel strings may be null, so a missing name or code comes back as null.
        dest.writeString(EMPLOYEENAME)
        dest.writeString(EMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Inside this body the bare name resolves to the companion, so the data class is named in full
    companion object CREATOR : Parcelable.Creator<com.ixvator.timesheet.pojo.CREATOR> {
        override fun createFromParcel(parcel: Parcel): com.ixvator.timesheet.pojo.CREATOR {
            return com.ixvator.timesheet.pojo.CREATOR(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<com.ixvator.timesheet.pojo.CREATOR?> {
            return arrayOfNulls(size)
        }
    }
}
