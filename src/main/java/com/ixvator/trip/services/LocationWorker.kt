/*
 * Checks through WorkManager whether tracking of the last stored trip should resume after
 * PositionIntervalService has stopped, and restarts it if so. schedule enqueues one unique
 * periodic job every 15 minutes, and stopSchedule cancels it by the same tag. doWork is a chain of
 * early exits: updates must be requested, the service must not be running, location permission
 * must be granted, and the latest stored trip must match the current trip id, belong to the
 * current user and have its last point under 24 hours old. It then restores the trip id and start
 * time and either hands off to TripLocationWorker or starts the service from the main thread.
 */
package com.ixvator.trip.services

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.utils.Utils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

class LocationWorker(val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Age limit in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000; a last point at least this old
     * counts as a finished trip, so nothing restarts.
     */
    val TIME_DIFF = 24 * 60 * 60 * 1000L // 24 hours

    companion object {
        const val TAG = "trip_android"
        const val DEFAULT_MIN_INTERVAL = 15L

        fun schedule(context: Context) {
            val work = PeriodicWorkRequest.Builder(
                LocationWorker::class.java,
                DEFAULT_MIN_INTERVAL,
                TimeUnit.MINUTES
            ).addTag(TAG).build()

            // With KEEP, calling schedule again while this work exists leaves the existing
            // schedule and its timing in place instead of replacing it.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                work
            )
        }

        /**
         * The tag matches the one added in schedule, and the same string is the unique work name,
         * so this cancels that job.
         */
        fun stopSchedule(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        }
    }

    override suspend fun doWork(): Result {
        // Only run while location updates are requested
        if (!Utils.requestingLocationUpdates(applicationContext)) {
            return Result.success()
        }

        // Nothing to do if PositionIntervalService is already running.
        if (Utils.isMyServiceRunning(applicationContext, PositionIntervalService::class.java)) {
            return Result.success()
        }

        if (!PermissionUtil.checkLocationPermission(context)) {
            Log.e("LocationWorker", "Location permission not granted")
            // Returns failure, while every other early exit returns success.
            return Result.failure()
        }

        val database = AppDatabase.getAnalyticsDatabase(context.applicationContext)
        val lastTripId = database.analyticsDao().getLastTripId()
        val lastTripDataList = database.analyticsDao().getAllTripData(lastTripId)

        val userId: Int = MySharedPrefrences.getIntegerKey(context.applicationContext, "user_id")
        val tripId = Utils.getTripId(context.applicationContext)

        // A tripId of -1 means no current trip is stored; a stored trip that differs from the
        // newest trip in the database, such as 42 against 41, is left alone.
        if (tripId != -1 && tripId != lastTripId) return Result.success()

        if (lastTripDataList.isEmpty()) return Result.success()
        // The list's last element is taken as the most recent point and its first as the trip
        // start; a point without a userId or from another user stops the restart.
        if (lastTripDataList.last().userId == null || userId != lastTripDataList.last().userId) return Result.success()

        val lastRecord = lastTripDataList.last()
        val firstRecord = lastTripDataList.first()

        // Restores the trip id so the restarted service continues the same trip.
        lastRecord.tripId?.let { Utils.setTripId(applicationContext, it) }

        val storedTripStartTime = MySharedPrefrences.getStringKey(applicationContext, "trip_start_time")
        // Start values are written only when none are stored, so an existing start time is kept.
        if (storedTripStartTime.isNullOrEmpty()) {
            MySharedPrefrences.setKey(applicationContext, "trip_start_time", lastRecord.dateTime)
            Utils.setStartTime(applicationContext, firstRecord.dateTime)
        }

        // Example: a last point at 10:00 yesterday, checked at 09:59 today, gives 86,340,000 ms,
        // below TIME_DIFF, so the restart goes ahead.
        val lastDateTimeMillis = CommonUtils.getDateTimeMillisFromString(lastRecord.dateTime, "yyyy-MM-dd HH:mm:ss")

        // Only restart tracking if the last recorded point is recent enough
        if (CommonUtils.getCurrentDateTimeMillis() - lastDateTimeMillis >= TIME_DIFF) return Result.success()
        if (lastRecord.dateTime.isNullOrEmpty()) return Result.success()

        Constants.TOKEN = MySharedPrefrences.getStringKey(applicationContext, "token")!!

        withContext(Dispatchers.Main) {
            // Devices with a power saver intent are handled by TripLocationWorker
            if (CommonUtils.isPowerSaverIntentAvailable(context)) {
                // Returns only from the withContext block, so doWork still reaches the success
                // result below.
                TripLocationWorker.scheduleOneTime(context)
                return@withContext
            }

            val intent = Intent(applicationContext, PositionIntervalService::class.java).apply {
                action = Constants.ACTION_RESTART_SERVICE
                flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                setPackage(context.packageName)
            }

            try {
                // From API 26 a service started from the background has to be started with
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    applicationContext.startForegroundService(intent)
                } else {
                    applicationContext.startService(intent)
                }
            } catch (e: Exception) {
                Log.e("LocationWorker", "Failed to restart service", e)
            }
        }

        return Result.success()
    }
}
