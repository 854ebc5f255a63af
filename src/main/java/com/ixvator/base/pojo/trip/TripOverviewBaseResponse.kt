/*
 * Wraps an optional TripOverviewResult under the JSON key "result" and makes it a Parcelable. When
 * parceled, it writes a 0/1 presence flag followed by the result's own parcel data. The
 * constructor reads that flag and, when it is not 0, hands the same parcel to
 * TripOverviewResult.CREATOR, so the nested write and read must stay in step.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripOverviewBaseResponse(
    @SerializedName("result") val result: TripOverviewResult? = null
) : Parcelable {
    // The result is stored as a presence flag (0/1) followed by its own parcel data
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TripOverviewResult.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passes the same parcel and flags on, so the result's data follows right after the
            // presence flag.
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripOverviewBaseResponse> = object : Parcelable.Creator<TripOverviewBaseResponse> {
            override fun createFromParcel(parcel: Parcel): TripOverviewBaseResponse {
                return TripOverviewBaseResponse(parcel)
            }

            override fun newArray(size: Int): Array<TripOverviewBaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
