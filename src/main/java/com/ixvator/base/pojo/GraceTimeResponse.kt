/*
 * Holds three nullable balance counts that Gson fills from total_balance, remaining_balance and
 * consumed_balance. Each count is parcelled with a presence flag in front of its value, so null
 * survives the round trip. writeToParcel and the Parcel constructor must walk the fields in the
 * same order: total, remaining, then consumed.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GraceTimeResponse(
    @SerializedName("total_balance")
    val totalBalance: Int? = null,
    @SerializedName("remaining_balance")
    val remainingBalance: Int? = null,
    @SerializedName("consumed_balance")
    val consumedBalance: Int? = null
) : Parcelable {
    /**
     * Each field first reads a flag int: 0 yields null and reads no value, while any other flag
     * reads the next int. For example, total 5 and remaining null arrive as 1, 5, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalBalance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalBalance)
        }
        if (remainingBalance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(remainingBalance)
        }
        if (consumedBalance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(consumedBalance)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraceTimeResponse> {
        override fun createFromParcel(parcel: Parcel): GraceTimeResponse {
            return GraceTimeResponse(parcel)
        }

        override fun newArray(size: Int): Array<GraceTimeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
