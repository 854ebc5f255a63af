package com.ixvator.hrms.activities.apply

import com.ixvator.base.pojo.AttendanceViewResponse
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

// Orders attendance entries by their start date; entries that cannot be parsed compare as equal.
class AttendanceStartDateComparator : Comparator<AttendanceViewResponse> {
    /**
     * Parses day-only strings, so two entries on the same day compare as equal.
     */
    var df: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    override fun compare(s1: AttendanceViewResponse?, s2: AttendanceViewResponse?): Int {
        try {
            // A null start throws here and, like a parse failure, the pair compares as 0.
            return (df.parse(s1?.start!!)).compareTo((df.parse(s2?.start!!)))
        }catch (e: Exception){
            e.printStackTrace()
        }
        return 0
    }
}
