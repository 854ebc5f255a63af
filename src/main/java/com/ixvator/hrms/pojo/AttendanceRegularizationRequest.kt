/*
 * Carries four string lists mapped by Gson and passed as a Parcelable. writeToParcel and
 * createFromParcel handle the lists in the same fixed order: reasons, from, to, totalHours.
 * Changing the order on one side alone would put each list into the wrong field.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttendanceRegularizationRequest(
    @SerializedName("reasons")
    val reasons: List<String>? = mutableListOf(),

    @SerializedName("from")
    val from: List<String>? = mutableListOf(),

    @SerializedName("to")
    val to: List<String>? = mutableListOf(),

    @SerializedName("total_hours")
    val totalHours: List<String>? = mutableListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttendanceRegularizationRequest> {
            // createStringArrayList gives back null for a list that was written as null. A null
            // list therefore survives the round trip instead of becoming the empty default.
            override fun createFromParcel(parcel: Parcel) = AttendanceRegularizationRequest(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int) = arrayOfNulls<AttendanceRegularizationRequest>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(reasons)
        dest.writeStringList(from)
        dest.writeStringList(to)
        dest.writeStringList(totalHours)
    }
}
