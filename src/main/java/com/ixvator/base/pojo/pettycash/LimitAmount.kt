/*
 * Carries an optional integer limit, mapped by Gson from LIMIT_AMOUNT, through an Android Parcel
 * as an int flag followed by the value.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitAmount(

    @SerializedName("LIMIT_AMOUNT") val limitAmount: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (limitAmount == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // Writing flag 1 and then, say, 250 matches createFromParcel, which reads the non-zero
        // flag and then reads 250 back.
        dest.writeInt(limitAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitAmount> {
        override fun createFromParcel(parcel: Parcel): LimitAmount {
            return LimitAmount(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<LimitAmount?> {
            return arrayOfNulls(size)
        }
    }
}
