/*
 * Carries an apply date and a reason for a comp-off request, which Gson maps to JSON and which
 * Android components pass as a Parcelable.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplyCompoffRequest(

    @SerializedName("apply_date")
    val applyDate: String? = null,
    @SerializedName("reason")
    val reason: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flags are needed because Parcel.writeString records null itself, and
     * createFromParcel reads the two strings back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyDate)
        parcel.writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyCompoffRequest> = object : Parcelable.Creator<ApplyCompoffRequest> {
            override fun createFromParcel(parcel: Parcel): ApplyCompoffRequest {
                return ApplyCompoffRequest(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ApplyCompoffRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
