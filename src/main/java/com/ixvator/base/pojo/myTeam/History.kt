/*
 * Wraps a single PipHistoryValues that Gson parses from the "END_DATE" key, and makes it
 * Parcelable by delegating to that type's own writeToParcel and CREATOR.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class History(

    @field:SerializedName("END_DATE")
    private val endDate: PipHistoryValues? = null
) : Parcelable {
    fun getEndDate(): PipHistoryValues? {
        return endDate
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A leading 0 marks a null endDate. Otherwise 1 precedes the nested object's data, which
     * createFromParcel hands straight to PipHistoryValues.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (endDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            endDate!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            return History(
                if (parcel.readInt() == 0) null else PipHistoryValues.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }
}
