/*
 * Carries an on-duty request, which holds a date, in and out times, and a reason. It is serialized
 * to JSON under the annotated keys and can be packed into a Parcel to pass between Android
 * components. The four strings are written and read in one fixed order, and any of them may be
 * null.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplyOndutyRequestPojo(
    @SerializedName("apply_date") val applyDate: String? = null,
    @SerializedName("in_time") val inTime: String? = null,
    @SerializedName("out_time") val outTime: String? = null,
    @SerializedName("reason") val reason: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyDate)
        parcel.writeString(inTime)
        parcel.writeString(outTime)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyOndutyRequestPojo> {
        override fun createFromParcel(parcel: Parcel): ApplyOndutyRequestPojo {
            // Reads the strings in the same order writeToParcel wrote them, and because every
            // field is a String, a swapped read would silently swap values rather than fail.
            return ApplyOndutyRequestPojo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ApplyOndutyRequestPojo?> {
            return arrayOfNulls(size)
        }
    }

}
