/*
 * Wraps a list of salary-slip records and a base URL from a JSON response, which Gson parses, and
 * passes them between Android components as a Parcelable. The list goes into the parcel as a
 * presence flag, then a count, then each record written by its own writeToParcel. The parcel
 * constructor reads these back in the same order through SalarySlipDataItem.CREATOR, and reads the
 * URL last.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SalarySlipBaseResponse(
    @SerializedName("data")
    val data: List<SalarySlipDataItem>? = null,
    @SerializedName("base_url")
    val baseUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // items are written without per-item null markers
            val size = parcel.readInt()
            ArrayList<SalarySlipDataItem>(size).apply {
                for (i in 0 until size) {
                    add(SalarySlipDataItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag. An empty list writes 1 and then a count of 0, so
        // reading it gives back an empty list and not null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (i in data) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(baseUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalarySlipBaseResponse> {
        override fun createFromParcel(parcel: Parcel): SalarySlipBaseResponse {
            return SalarySlipBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<SalarySlipBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
