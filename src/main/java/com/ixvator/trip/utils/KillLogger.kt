/*
 * Records service-kill events in the analytics database and counts them per calendar day. A day is
 * keyed as "yyyy-MM-dd" in the device's default time zone and locale. Every operation is a suspend
 * function, so callers must run them in a coroutine.
 */
package com.ixvator.trip.utils

import android.content.Context
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.database.ServiceKillLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object KillLogger {
    private fun getToday(): String {
        // `Date()` is formatted in the default time zone, so the key follows the device's local
        // day.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }


    suspend fun log(context: Context) {
        val db = AppDatabase.getAnalyticsDatabase(context).serviceKillDao()
        db.insert(
            ServiceKillLog(
                0L,
                System.currentTimeMillis(),
                getToday()
            )
        )
    }

    suspend fun getKillCountForDate(context: Context, date: String): Int {
        val db = AppDatabase.getAnalyticsDatabase(context).serviceKillDao()
        return db.getKillCountForDate(date)
    }

    suspend fun getTodayKillCountForDate(context: Context): Int {
        val db = AppDatabase.getAnalyticsDatabase(context).serviceKillDao()
        return db.getKillCountForDate(getToday())
    }

    /**
     * Check if any day has crossed the kill count threshold in the last 3 days
     */
    suspend fun isThresholdCrossedLastThreeDays(context: Context, threshold: Int = 3): Boolean {
        val calendar = Calendar.getInstance()
        // Subtracting two days makes the window cover today and the two previous days; for day D,
        // the start key is D minus 2.
        calendar.add(Calendar.DAY_OF_YEAR, -2)
        val startDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)

        val db = AppDatabase.getAnalyticsDatabase(context).serviceKillDao()
        // True when the DAO returns at least one date; `threshold` defaults to 3.
        val datesCrossing = db.getDatesCrossingThreshold(startDate, threshold)
        return datesCrossing.isNotEmpty()
    }
}
