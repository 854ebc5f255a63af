/*
 * Holds a leave type name mapped from the LEAVE_TYPE_NAME JSON key, and parcels it as a single
 * nullable string.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmOrgLeaveType(@SerializedName("LEAVE_TYPE_NAME") val leaveTypeName: String? = null) : Parcelable {

    /**
     * This one string is the whole parcel layout, and createFromParcel reads it back with
     * readString, null included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leaveTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmOrgLeaveType> {
        override fun createFromParcel(parcel: Parcel): KmOrgLeaveType {
            return KmOrgLeaveType(parcel.readString())
        }

        override fun newArray(size: Int): Array<KmOrgLeaveType?> {
            return arrayOfNulls(size)
        }
    }

}
