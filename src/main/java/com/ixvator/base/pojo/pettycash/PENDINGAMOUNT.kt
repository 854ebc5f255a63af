/*
 * Carries an optional pending amount, mapped by Gson from PENDING_AMOUNT, through an Android
 * Parcel as a presence flag plus a double.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PENDINGAMOUNT(
    @SerializedName("PENDING_AMOUNT") val pENDINGAMOUNT: Double? = null
)  : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (pENDINGAMOUNT == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeDouble(pENDINGAMOUNT)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PENDINGAMOUNT> {
        override fun createFromParcel(parcel: Parcel): PENDINGAMOUNT {
            // The flag is read first, and any non-zero flag, not only 1, leads to reading the
            // double, so only a 0 flag gives null.
            return PENDINGAMOUNT(if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<PENDINGAMOUNT?> {
            return arrayOfNulls(size)
        }
    }
}
