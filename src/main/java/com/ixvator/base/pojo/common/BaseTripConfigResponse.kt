/*
 * Carries six integer trip settings read by Gson from snake_case JSON keys, with constructor
 * defaults such as 400 for upperLimit and 35 for lowerLimit. The values are parcelled as plain
 * ints in a fixed order.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BaseTripConfigResponse(
    @SerializedName("upper_limit")
    val upperLimit: Int = 400,
    @SerializedName("lower_limit")
    val lowerLimit: Int = 35,
    @SerializedName("upper_limit_9")
    val upperLimit9: Int = 400,
    @SerializedName("lower_limit_9")
    val lowerLimit9: Int = 35,
    @SerializedName("check_distance")
    val checkDistance: Int = 1,
    @SerializedName("time_variant")
    val timeVariant: Int = 5
) : Parcelable {
    /**
     * Reads the ints positionally, in exactly the order writeToParcel writes them. Every field is
     * a non-null Int, so there are no presence flags and a parcel always holds exactly six ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Swapping any two of these writes without changing the reader would silently exchange those
     * values on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(upperLimit)
        parcel.writeInt(lowerLimit)
        parcel.writeInt(upperLimit9)
        parcel.writeInt(lowerLimit9)
        parcel.writeInt(checkDistance)
        parcel.writeInt(timeVariant)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseTripConfigResponse> {
        override fun createFromParcel(parcel: Parcel): BaseTripConfigResponse {
            return BaseTripConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<BaseTripConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
