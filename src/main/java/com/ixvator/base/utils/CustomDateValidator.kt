/*
 * Date validator for the Material date picker that disables the listed days. Each "yyyy-MM-dd"
 * string is parsed once to UTC milliseconds, and isValid accepts a date only when its millis match
 * none of them exactly. Parcelling writes only the original strings, and CREATOR rebuilds the
 * validator by parsing them again.
 */
package com.ixvator.base.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class CustomDateValidator(val dates: List<String>) :CalendarConstraints.DateValidator {
    var datesMills :MutableList<Long> = mutableListOf()
    init {
        datesMills =  dates.map {
            CommonUtils.getUTCDateTimeMillisFromString(it,"yyyy-MM-dd")
        }.toMutableList()
    }

    override fun isValid(date: Long): Boolean {
        CommonUtils.Log("CustomDateValidator",((!datesMills.contains(date)).toString()))
        return !datesMills.contains(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(dates)
    }

    companion object CREATOR : Parcelable.Creator<CustomDateValidator> {
        override fun createFromParcel(parcel: Parcel): CustomDateValidator {
            return CustomDateValidator(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<CustomDateValidator?> {
            return arrayOfNulls(size)
        }
    }
}
