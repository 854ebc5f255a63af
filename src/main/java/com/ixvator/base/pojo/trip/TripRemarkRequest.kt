/*
 * Carries a remark and its trip id under the snake_case JSON names, and is parcelable. A presence
 * flag written before the id lets a null id survive the round trip.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripRemarkRequest(
    @field:SerializedName("trip_remark")
    val tRIPREMARK: String? = null,
    @field:SerializedName("trip_id")
    val tRIPID: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tRIPREMARK)
        // Writes 0 alone for a null id, or 1 and then the id, e.g. 1, 42.
        if (tRIPID == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(tRIPID)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripRemarkRequest> = object : Parcelable.Creator<TripRemarkRequest> {
            override fun createFromParcel(`in`: Parcel): TripRemarkRequest {
                // Reads the remark first and then the flag, the same order writeToParcel used. If
                // the flag is 0, no further int is read and the id is null.
                return TripRemarkRequest(`in`.readString(), if (`in`.readInt() == 0) null else `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<TripRemarkRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
