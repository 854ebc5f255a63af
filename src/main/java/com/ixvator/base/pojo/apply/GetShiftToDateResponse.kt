/*
 * Wraps an optional Shift in a Gson-mapped response and parcels it as a presence flag followed by
 * the Shift's own parcel data.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetShiftToDateResponse(
    @SerializedName("shift")
    val shift: Shift? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // On null, only the 0 flag is written and the method returns, so Creator reads no Shift
        // data after a 0.
        if (shift == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The Shift writes its fields inline right after the 1 flag, and Shift.CREATOR reads them
        // back from that same position.
        shift.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetShiftToDateResponse> {
        override fun createFromParcel(parcel: Parcel): GetShiftToDateResponse {
            return GetShiftToDateResponse(
                if (parcel.readInt() == 0) null else Shift.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GetShiftToDateResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetShiftToDateResponse> = Creator()
    }
}
