/*
 * Carries a rating, feedback text and device type, named by upper-case JSON keys through Gson, and
 * moves them through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: rating, feedback, device type.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NpsAddRequest(

    @field:SerializedName("RATING")
    val rATING: Int? = null,

    @field:SerializedName("FEEDBACK")
    val fEEDBACK: String? = null,

    @SerializedName("DEVICE_TYPE")
    val deviceType: Int = 1
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NpsAddRequest> {
            override fun createFromParcel(parcel: Parcel): NpsAddRequest {
                // The first int read is the rating's presence flag. A 0 gives null and reads
                // nothing more for the rating, so a rating of 5 arrives as 1 then 5.
                return NpsAddRequest(
                    rATING = if (parcel.readInt() == 0) null else parcel.readInt(),
                    fEEDBACK = parcel.readString(),
                    deviceType = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<NpsAddRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable value: presence flag first, then the value
        if (rATING == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rATING)
        }
        parcel.writeString(fEEDBACK)
        // deviceType cannot be null, so it is written bare with no flag.
        parcel.writeInt(deviceType)
    }
}
