/*
 * Carries an employee's name, designation, profile source and leave type from JSON into a
 * Parcelable object. All four fields are nullable strings, so the parcel holds just four strings
 * in declaration order.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmployeeItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("designation")
    val designation: String? = null,
    @SerializedName("profileSrc")
    val profileSrc: String? = null,
    @SerializedName("leaveType")
    val leaveType: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order here must match the parcel constructor, since Parcel reads values by position;
     * swapping two writes would swap those fields after unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(designation)
        parcel.writeString(profileSrc)
        parcel.writeString(leaveType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EmployeeItem> {
        override fun createFromParcel(parcel: Parcel): EmployeeItem {
            return EmployeeItem(parcel)
        }

        override fun newArray(size: Int): Array<EmployeeItem?> {
            return arrayOfNulls(size)
        }
    }

}
