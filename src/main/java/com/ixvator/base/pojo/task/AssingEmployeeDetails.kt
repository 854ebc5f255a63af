/*
 * Carries an assigned employee's profile image, name and code as read by Gson, and writes them to
 * a Parcel as three strings in a fixed order.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssingEmployeeDetails(

    @SerializedName("USER_IMAGE_PROFILE")
    val uSERIMAGEPROFILE: String? = null,

    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,

    @SerializedName("EMPLOYEE_CODE")
    val eMPLOYEECODE: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Parcel.writeString accepts null and readString returns it, so null fields round-trip without
     * presence flags. The order must match the constructor, and AssigneTaskItem relies on it when
     * it embeds this object in its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uSERIMAGEPROFILE)
        parcel.writeString(eMPLOYEENAME)
        parcel.writeString(eMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssingEmployeeDetails> {
        override fun createFromParcel(parcel: Parcel): AssingEmployeeDetails {
            return AssingEmployeeDetails(parcel)
        }

        override fun newArray(size: Int): Array<AssingEmployeeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
