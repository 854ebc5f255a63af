/*
 * Holds one nullable string under the JSON key "result". It parcels that single value, so the
 * constructor's one readString mirrors the one writeString in writeToParcel.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddTicketResponse(
    @SerializedName("result")
    val result: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    /**
     * A null result is written as a null string, and readString returns it as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddTicketResponse> {
        override fun createFromParcel(parcel: Parcel): AddTicketResponse {
            return AddTicketResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddTicketResponse?> {
            return arrayOfNulls(size)
        }
    }
}
