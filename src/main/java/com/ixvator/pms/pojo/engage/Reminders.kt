/*
 * Wraps one nullable reminder flag, useDefault, which is mapped by Gson and passed through an
 * Android Parcel.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reminders(@SerializedName("useDefault")
                     val useDefault: Boolean? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reminders> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Reminders(
                        if (readInt() == 0) null else readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Reminders?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Null writes a single 0, true writes 1 then 1, and false writes 1 then 0.
        if (useDefault == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (useDefault) 1 else 0)
        }
    }
}
