/*
 * Carries one optional designation id, filled by Gson from DESIGNATION_ID, through an Android
 * Parcel; writeToParcel and createFromParcel must share one int layout, since a Parcel stores no
 * field names.
 */
package com.ixvator.base.pojo.ats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobDesignationItem(
        @SerializedName("DESIGNATION_ID") val dESIGNATIONID: Int? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // null is written as a single 0, otherwise a 1 flag followed by the value
        val designationId = dESIGNATIONID
        if (designationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(designationId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobDesignationItem> {
        override fun createFromParcel(parcel: Parcel): JobDesignationItem {
            // The first int is the null flag, and only a nonzero flag triggers the second read, so
            // id 7 arrives as 1, 7 and null as a lone 0.
            return JobDesignationItem(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<JobDesignationItem?> {
            return arrayOfNulls(size)
        }
    }
}
