/*
 * Holds the reason and id for withdrawing a resignation, with JSON keys for Gson, and can be sent
 * through a Parcel. Here reason is written before the flagged id, so the Parcel constructor reads
 * the string first; changing either side's order alone would misread the data.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawResignationRequest(
    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("id")
    val id: Int? = null
) : Parcelable {
    /**
     * Constructor arguments are evaluated left to right, which keeps these reads in write order.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        // A leading 0 marks a null id; otherwise 1 is followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawResignationRequest> {
        override fun createFromParcel(parcel: Parcel): WithdrawResignationRequest {
            return WithdrawResignationRequest(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawResignationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
