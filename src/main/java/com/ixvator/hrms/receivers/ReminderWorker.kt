/*
 * Reads the stored shift start and end times, turns each into a 24-hour timestamp on today's date,
 * and measures how far the current time is from it. If the shift start is less than fifteen
 * minutes away, or passed less than a minute ago, it posts a punch-in notification. Otherwise the
 * same test runs on the shift end and posts a punch-out notification. The title comes from the
 * worker's input data. The worker returns success only when a notification was posted and failure
 * in every other case, including missing or unparseable times.
 */
package com.ixvator.hrms.receivers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.utils.NotificationHelper

class ReminderWorker(
    val context: Context,
    val params: WorkerParameters
) : Worker(context, params) {

    companion object {
        const val TAG = "PUNCH_REMINDER"
    }

    override fun doWork(): Result {
        val shiftIn: String? = MySharedPrefrences.getStringKey(context, "shift_in")
        val shiftOut: String? = MySharedPrefrences.getStringKey(context, "shift_out")
        // Both stored times must be non-empty. Otherwise nothing is checked and the worker falls
        // through to failure.
        if (!shiftIn.isNullOrEmpty() && !shiftOut.isNullOrEmpty()) {
            // A value containing AM or PM in any case is read as 12-hour "hh:mm:ss aa", and
            // anything else as 24-hour. Either way it is prefixed with today's date, so "09:30:00
            // PM" becomes "<today> 21:30:00". Seconds must be present for either pattern to match.
            val in24 =
                if (shiftIn.contains("AM", true) || shiftIn.contains("PM", true)) CommonUtils.convertDateString(
                    "${CommonUtils.getCurrentDateTime("yyyy-MM-dd")} ${shiftIn}",
                    "yyyy-MM-dd hh:mm:ss aa",
                    "yyyy-MM-dd HH:mm:ss"
                ) else CommonUtils.convertDateString(
                    "${CommonUtils.getCurrentDateTime("yyyy-MM-dd")} ${shiftIn}",
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd HH:mm:ss"
                )
            val out24 =
                if (shiftOut.contains("AM", true) || shiftOut.contains("PM", true)) CommonUtils.convertDateString(
                    "${CommonUtils.getCurrentDateTime("yyyy-MM-dd")} ${shiftOut}",
                    "yyyy-MM-dd hh:mm:ss aa",
                    "yyyy-MM-dd HH:mm:ss"
                ) else CommonUtils.convertDateString(
                    "${CommonUtils.getCurrentDateTime("yyyy-MM-dd")} ${shiftOut}",
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd HH:mm:ss"
                )
            val shiftInDate = CommonUtils.parseDate(in24, "yyyy-MM-dd HH:mm:ss")
            val shiftOutDate = CommonUtils.parseDate(out24, "yyyy-MM-dd HH:mm:ss")
            val currentDate = CommonUtils.getCurrentDate()
            // If any of the three dates failed to parse, no notification is posted and the worker
            // fails.
            if (shiftInDate != null && shiftOutDate != null && currentDate != null) {
                val shiftInDiff = shiftInDate.time - currentDate.time
                val shiftOutDiff = shiftOutDate.time - currentDate.time
                val secondsInMilli: Long = 1000
                val minutesInMilli = secondsInMilli * 60
                val hoursInMilli = minutesInMilli * 60
                // One day is 86,400,000 ms, which fits in an Int.
                val daysInMilli =
                    (hoursInMilli * 24).toInt() //milliseconds, seconds, minutes, hours, days

                // This is the difference modulo one day (86,400,000 ms), and its sign follows
                // shiftInDiff. Division truncates toward zero, so anything less than a minute past shift
                // time still yields 0 hours and 0 minutes.
                var diff = shiftInDiff - shiftInDiff / daysInMilli * daysInMilli
                // Example: the shift starts at 09:10:00 and it is now 09:00:30. The difference is
                // 570,000 ms, which gives 0 hours and 9 minutes, so the reminder fires.
                val elapsedHours = (diff / hoursInMilli).toInt()
                diff -= elapsedHours * hoursInMilli
                val elapsedMinutes = (diff / minutesInMilli).toInt()

                CommonUtils.Log("======= Hours,Min", " :: $elapsedHours:$elapsedMinutes")

                // A negative difference down to -59,999 ms still truncates to 0 minutes and
                // counts. At -60,000 ms the minutes become -1 and no reminder is posted.
                if (elapsedHours == 0 && elapsedMinutes in 0..14) {
                    val title: String = inputData.getString("title").toString()
                    val message: String = context.getString(R.string.punch_in_reminder)
                    NotificationHelper.createNotification(context, title, message)
                    // Returning here skips the shift-end check, so at most one notification is
                    // posted per run.
                    return Result.success()
                }

                // Same remainder and hour/minute split as above, applied to the shift end time.
                diff = shiftOutDiff - shiftOutDiff / daysInMilli * daysInMilli
                val outElapsedHours = (diff / hoursInMilli).toInt()
                diff -= outElapsedHours * hoursInMilli
                val outElapsedMinutes = (diff / minutesInMilli).toInt()

                CommonUtils.Log("======= Hours,Min", " :: $outElapsedHours:$outElapsedMinutes")

                if (outElapsedHours == 0 && outElapsedMinutes in 0..14) {
                    val title: String = inputData.getString("title").toString()
                    val message: String = context.getString(R.string.punch_out_reminder)
                    NotificationHelper.createNotification(context, title, message)
                    return Result.success()
                }
            }
        }

        // Reached whenever no notification was posted, so WorkManager records the run as failed.
        return Result.failure()
    }
}
