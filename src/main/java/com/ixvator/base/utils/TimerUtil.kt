/*
 * Converts between millisecond durations and clock strings in both directions.
 */
package com.ixvator.base.utils

import java.util.concurrent.TimeUnit

class TimerUtil {

    companion object {

        fun timerDisplay(time: Long): String {
            val days = TimeUnit.MILLISECONDS.toDays(time)
            val hours = TimeUnit.MILLISECONDS.toHours(time).minus(
                TimeUnit.MINUTES.toHours(days)
            )
            val minutes = TimeUnit.MILLISECONDS.toMinutes(time).minus(
                TimeUnit.HOURS.toMinutes(hours)
            )
            // For example, 5,400,000 ms gives 0 days, 1 hour and 90 - 60 = 30 minutes, so "01:30".
            return String.format("%02d:%02d", hours, minutes)
        }

        fun timeToMillis(time: String): Long {
            // Input must have at least three numeric parts, as in "01:02:03", which gives
            // 3,723,000.
            val hms = time.split(":").map { it.toInt() }
            return (hms[0] * 60 * 60 + hms[1] * 60 + hms[2]).toLong() * 1000
        }

    }
}
