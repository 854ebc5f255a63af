/*
 * Holds seven nullable attendance totals that Gson fills from the JSON keys named in the
 * SerializedName annotations, and lets them be passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel form one format and must stay in step: both handle
 * absent, present, missPunch, holiday, leaves, penalty and weekend in that order, each as a
 * presence flag plus an optional double. The framework finds the reader through the static CREATOR
 * field.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttendanceData(
        @SerializedName("absent")
        var absent: Double? = null,
        @SerializedName("present")
        var present: Double? = null,
        @SerializedName("miss_punch")
        var missPunch: Double? = null,
        @SerializedName("holiday")
        var holiday: Double? = null,
        @SerializedName("leaves")
        var leaves: Double? = null,
        @SerializedName("penalty")
        var penalty: Double? = null,
        @SerializedName("weekend")
        var weekend: Double? = null
) : Parcelable {

    /**
     * No file descriptors are written, so the content mask is 0.
     */
    override fun describeContents() = 0

    // Each value is written as a presence flag (0/1) followed by the double when present
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Plain let (not ?.let) runs the block even for null, so every field writes a flag. For
        // example, absent = 2.5 writes 1 then 2.5, while absent = null writes only 0.
        absent.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        present.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        missPunch.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        holiday.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        leaves.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        penalty.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        weekend.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
    }

    /**
     * A flag of 0 gives null without reading a double, so the next flag is read at the right
     * position. Kotlin evaluates the arguments left to right, which matches each flag and value
     * pair to its parameter.
     */
    class Creator : Parcelable.Creator<AttendanceData> {
        override fun createFromParcel(source: Parcel): AttendanceData = AttendanceData(
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble()
        )

        /**
         * Returns an array of nulls with the requested length.
         */
        override fun newArray(size: Int): Array<AttendanceData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceData> = Creator()
    }
}
