/*
 * Carries one titled salary figure (color, title, amount and net total) and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order: color, title,
 * value, then totalNet.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

data class SalarySumResponse(
    val color: Int? = null,
    val title: String? = null,
    val value: Double? = 0.0,
    val totalNet: Int? = null
) : Parcelable {

    // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color)
        }
        // No presence flag is needed here because writeString and readString carry a null string
        // themselves.
        parcel.writeString(title)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        if (totalNet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalNet)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SalarySumResponse> {
            override fun createFromParcel(parcel: Parcel): SalarySumResponse {
                // Arguments are evaluated left to right, so each flag is read just before its
                // value; a 0 flag consumes one int and skips the value read.
                return SalarySumResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SalarySumResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
