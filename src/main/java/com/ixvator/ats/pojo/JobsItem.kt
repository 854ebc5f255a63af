/*
 * Wraps a single job title from the JOB_TITLE key and parcels it as one string, which
 * createFromParcel reads back unchanged, null included.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobsItem(
    @SerializedName("JOB_TITLE") val jOBTITLE: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so no presence flag is needed.
        dest.writeString(jOBTITLE)
    }

    companion object CREATOR : Parcelable.Creator<JobsItem> {
        override fun createFromParcel(parcel: Parcel): JobsItem {
            return JobsItem(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JobsItem?> {
            return arrayOfNulls(size)
        }
    }
}
