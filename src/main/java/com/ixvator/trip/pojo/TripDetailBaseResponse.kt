/*
 * Wraps the nullable trip-detail result that Gson reads from the "result" key, and parcels it as a
 * presence marker followed by the result's own fields.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDetailBaseResponse(
    @SerializedName("result") val result: TripDetailResult? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the result follows
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The result is written inline rather than through writeParcelable, so no class name
            // comes before its fields.
            result.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDetailBaseResponse> {
        override fun createFromParcel(parcel: Parcel): TripDetailBaseResponse {
            // A nonzero marker hands the parcel to TripDetailResult.CREATOR, which reads the
            // inlined fields, while a 0 marker gives null and reads nothing more.
            return TripDetailBaseResponse(
                if (parcel.readInt() == 0) null else TripDetailResult.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TripDetailBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
