/*
 * Holds one employee's profile and reporting details, filled by Gson from upper-case JSON keys,
 * and lets Android pass it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step. Strings go in declaration order. Each nullable Int
 * is written as a 0/1 flag, followed by the value only when it is present. Adding or reordering a
 * field needs the same change on both sides.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class REPORTER(
    @SerializedName("MOBILE_PHONE")
    val MOBILEPHONE: String? = null,
    @SerializedName("DEPARTMENT_NAME")
    val DEPARTMENTNAME: String? = null,
    @SerializedName("USER_IMAGE_PROFILE")
    val USERIMAGEPROFILE: String? = null,
    @SerializedName("EMPLOYEE_EMAIL")
    val EMPLOYEEEMAIL: String? = null,
    @SerializedName("DESIGNATION_NAME")
    val DESIGNATIONNAME: String? = null,
    @SerializedName("ENTITY_ID")
    val ENTITYID: Int? = null,
    @SerializedName("EMPLOYEE_ID")
    val EMPLOYEEID: Int? = null,
    @SerializedName("REPORTING_TO_NAME")
    val REPORTINGTONAME: String? = null,
    @SerializedName("EMPLOYEE_NAME")
    val EMPLOYEENAME: String? = null,
    @SerializedName("EMPLOYEE_CODE")
    val EMPLOYEECODE: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(MOBILEPHONE)
        parcel.writeString(DEPARTMENTNAME)
        parcel.writeString(USERIMAGEPROFILE)
        parcel.writeString(EMPLOYEEEMAIL)
        parcel.writeString(DESIGNATIONNAME)
        // Flag 0 means null and no value follows. Flag 1 is followed by the Int, so a present
        // value of 0 stays distinct from null.
        if (ENTITYID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(ENTITYID)
        }
        if (EMPLOYEEID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(EMPLOYEEID)
        }
        parcel.writeString(REPORTINGTONAME)
        parcel.writeString(EMPLOYEENAME)
        parcel.writeString(EMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<REPORTER> {
        override fun createFromParcel(parcel: Parcel): REPORTER {
            // Arguments are evaluated left to right, so the values are read back in the order
            // writeToParcel wrote them. For example, flag 1 followed by 42 gives ENTITYID = 42,
            // while flag 0 gives null and reads no value.
            return REPORTER(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<REPORTER?> {
            return arrayOfNulls(size)
        }
    }
}
