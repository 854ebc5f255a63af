/*
 * Carries an optional approved amount, filled by Gson from the APPROVED_AMOUNT key, through an
 * Android Parcel. writeToParcel and CREATOR must keep the same order: an int presence flag, then
 * the double only when present.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class APPROVEDAMOUNT(
    @SerializedName("APPROVED_AMOUNT"          ) val aPPROVEDAMOUNT          : Double? = null
)  : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For null, only the 0 flag is written, so createFromParcel sees 0 and reads no double.
        if (aPPROVEDAMOUNT == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeDouble(aPPROVEDAMOUNT)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<APPROVEDAMOUNT> {
        override fun createFromParcel(parcel: Parcel): APPROVEDAMOUNT {
            return APPROVEDAMOUNT( if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<APPROVEDAMOUNT?> {
            return arrayOfNulls(size)
        }
    }
}
