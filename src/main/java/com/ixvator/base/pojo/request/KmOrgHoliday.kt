/*
 * Holds one nullable holiday name, read by Gson from the NAME key, and writes it to a Parcel as a
 * single string.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmOrgHoliday(@SerializedName("NAME") val holidayName: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(holidayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmOrgHoliday> {
        override fun createFromParcel(parcel: Parcel): KmOrgHoliday {
            // Rebuilds the holiday from the single string that writeToParcel wrote, so both sides
            // stay one field long.
            return KmOrgHoliday(parcel.readString())
        }

        override fun newArray(size: Int): Array<KmOrgHoliday?> {
            return arrayOfNulls(size)
        }
    }
}
