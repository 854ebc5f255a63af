/*
 * Holds a list of Data records and an optional message decoded from JSON by Gson, and passes them
 * between Android components as a Parcelable. writeToParcel and createFromParcel must stay mirror
 * images, because Parcel fields carry no names and are read back purely by position.
 */
package com.ixvator.base.pojo.rejoiningRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetLeaveResponse(
    @SerializedName("data")
    var `data`: ArrayList<Data> = arrayListOf(),
    @SerializedName("message")
    var message: String?=null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GetLeaveResponse> {
        override fun createFromParcel(parcel: Parcel): GetLeaveResponse {
            // Items are stored as a count followed by each item's own parcel data
            val size = parcel.readInt()
            val list = ArrayList<Data>(size)
            for (i in 0 until size) {
                list.add(Data.CREATOR.createFromParcel(parcel))
            }
            return GetLeaveResponse(
                list,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetLeaveResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written first so the reader knows how many item records come before the message; an
        // empty list writes just 0.
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(message)
    }
}
