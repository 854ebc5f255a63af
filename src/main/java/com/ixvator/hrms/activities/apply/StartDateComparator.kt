/*
 * Defines a comparator for AttendanceViewResponse entries that parses each start field as
 * yyyy-MM-dd and compares the resulting dates.
 */
package com.ixvator.hrms.activities.apply

import com.ixvator.base.pojo.AttendanceViewResponse

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

// Orders attendance entries by their start date; unparsable entries compare as equal
class StartDateComparator : Comparator<AttendanceViewResponse?> {
    var df: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    override fun compare(s1: AttendanceViewResponse?, s2: AttendanceViewResponse?): Int {
        try {
            // A null entry, a null start or unparsable text throws here and ends up as a result of
            // 0.
            return (df.parse(s1?.start!!)!!.compareTo(df.parse(s2?.start!!)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
