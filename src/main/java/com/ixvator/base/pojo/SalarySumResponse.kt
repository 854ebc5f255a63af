/*
 * Holds one salary summary entry (colour, title, value, net total) and lets Android pass it
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep: the writer emits colour, title, value and total in that order, and the reader consumes
 * the same sequence.
 */
package com.ixvator.base.pojo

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
        parcel.writeString(title)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        if (totalNet == null) {
            parcel.writeInt(0)
            // totalNet is the last field, so returning here only skips the value; the reader
            // checks the flag before reading anything.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(totalNet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalarySumResponse> {
        override fun createFromParcel(parcel: Parcel): SalarySumResponse {
            // Kotlin evaluates these arguments left to right, matching the write order, so
            // reordering the constructor parameters would misread the parcel.
            return SalarySumResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SalarySumResponse?> {
            return arrayOfNulls(size)
        }
    }
}
