/*
 * Checks whether a trip's location tracking is still alive, then revives it or ends it.
 * checkAndRestartTrip first re-arms a three-minute alarm to HealthCheckReceiver. It then branches
 * on whether PositionIntervalService and WatchdogService are running. When the position service is
 * down, a coroutine on the IO scope reads the last trip's rows from the analytics database. Going
 * by the age of the newest row, it stops the service, stops the trip, or restarts tracking, and it
 * reports the outcome through the optional listener.
 */
package com.ixvator.trip.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.receivers.HealthCheckReceiver
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.services.TripLocationWorker
import com.ixvator.trip.services.TripTrackingContext
import com.ixvator.trip.services.WatchdogService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TripRestarter(val context: Context, val listener: TripRestarterListener? = null) {
    /**
     * The SupervisorJob keeps one failed coroutine from cancelling the others, and this class
     * never cancels the scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * One day in milliseconds, 86,400,000; a newest row younger than this leads to a restart.
     */
    val TIME_DIFF = 24 * 60 * 60 * 1000L
    /**
     * Three days, 259,200,000 ms, which still fits in an Int before the conversion; past this age
     * the whole service is stopped rather than just the trip.
     */
    val KILL_CUT_OFF = (3 * 24 * 60 * 60 * 1000).toLong()

    fun checkAndRestartTrip() {
        val appContext = context.applicationContext

        // No trip is being tracked, so success is reported without touching any service or alarm.
        if (!Utils.requestingLocationUpdates(appContext)) {
            listener?.onSuccess()
            return
        }
        // The alarm is re-armed before the permission check, so it is scheduled even when that
        // check returns early.
        scheduleReviveAlarm(context)
        // Location permission
        if (!PermissionUtil.checkLocationPermission(context)) {
            Log.e("HealthCheckReceiver", "Location permission not granted")
            // Returns without calling either listener method.
            return
        }

        // Location service health
        if (!Utils.isMyServiceRunning(
                context.applicationContext,
                PositionIntervalService::class.java
            )
        ) {
            // The database reads run on the IO scope, so checkAndRestartTrip returns before this
            // work finishes.
            scope.launch {
                val db = AppDatabase.getAnalyticsDatabase(context.applicationContext)
                val tripId = db.analyticsDao().getLastTripId()
                val list = db.analyticsDao().getAllTripData(tripId)
                val userId =
                    MySharedPrefrences.getIntegerKey(context.applicationContext, "user_id")
                val dbTdId = Utils.getTripId(context.applicationContext)
                var isExceededKillCount =
                    KillLogger.isThresholdCrossedLastThreeDays(context.applicationContext, 3)
                var restartFailed = false
                // Recovery proceeds only when the stored trip id is unset (-1) or matches the
                // newest trip in the database, and the last row belongs to the logged-in user;
                // otherwise nothing is started or stopped, and onSuccess still fires.
                if ((dbTdId == -1 || dbTdId == tripId) && (list.isNotEmpty() && list.last().userId != null && userId == list.last().userId)) {
                    val lastItem = list.last()
                    val firstItem = list.first()
                    lastItem.tripId?.let { Utils.setTripId(context, it) }
                    val time = MySharedPrefrences.getStringKey(context, "trip_start_time")
                    // The start time is written only when missing, so an existing value survives
                    // repeated checks.
                    if (time.isNullOrEmpty()) {
                        MySharedPrefrences.setKey(context, "trip_start_time", lastItem.dateTime)
                        Utils.setStartTime(context, (firstItem.dateTime))
                    }
                    val startTimemillis = CommonUtils.getDateTimeMillisFromString(
                        lastItem.dateTime, "yyyy-MM-dd HH:mm:ss"
                    )
                    // This is the age of the newest recorded point, not of the trip start.
                    val timeDiff = CommonUtils.getCurrentDateTimeMillis() - startTimemillis
                    if (timeDiff >= TIME_DIFF || lastItem.dateTime.isNullOrEmpty()) {

                        // Example: a last row two days old gives 172,800,000 ms, which is above
                        // TIME_DIFF but not above KILL_CUT_OFF, so ACTION_STOP_TRIP is sent. An
                        // age of exactly 86,400,000 ms passes the outer test but matches neither
                        // branch, so nothing is sent.
                        if (timeDiff > KILL_CUT_OFF) {
                            val intent = Intent(context, PositionIntervalService::class.java)
                            intent.action = Constants.ACTION_STOP_SERVICE
                            intent.putExtra("endInlowSpeed", true)
                            context.startService(intent)
                        } else if (timeDiff > TIME_DIFF) {
                            val intent = Intent(context, PositionIntervalService::class.java)
                            intent.action = Constants.ACTION_STOP_TRIP
                            intent.putExtra("endInlowSpeed", true)
                            context.startService(intent)
                        }
                    } else {
                        // The token assignment and the service start run on the main thread.
                        withContext(Dispatchers.Main) {
                            Constants.TOKEN = MySharedPrefrences.getStringKey(context.applicationContext, "token")!!
                            // Set recovery mode
                            if (isExceededKillCount) {
                                TripTrackingContext.markRecovery("KILL_THRESHOLD")
                                TripLocationWorker.scheduleOneTime(context)
                            } else {
                                TripTrackingContext.markRecovery("SERVICE_RESTART")
                                val intentService =
                                    Intent(context.applicationContext, PositionIntervalService::class.java)
                                intentService.action = Constants.ACTION_RESTART_SERVICE
                                intentService.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                                intentService.setPackage(context.packageName)
                                try {
                                    // From Android 8, a service started from the background must
                                    // go through startForegroundService.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        context.applicationContext.startForegroundService(intentService)
                                    } else {
                                        context.applicationContext.startService(intentService)
                                    }
                                } catch (e: Exception) {
                                    Log.e("LocationRestartReceiver", "Trip Location error occered", e)
                                    // onSuccess below is skipped, so the listener receives only
                                    // this callback.
                                    restartFailed = true
                                    listener?.onError()
                                }
                            }
                        }
                    }
                }
                // Reached on every path inside the coroutine except a failed restart, on an IO thread.
                if (!restartFailed) listener?.onSuccess()
            }
        } else if (!Utils.isMyServiceRunning(
                context.applicationContext,
                WatchdogService::class.java
            )
        ) {
            // The position service is alive but its watchdog is not, so only the watchdog is
            // restarted; the listener is not called on this path or when both services run.
            val intent = Intent(context.applicationContext, WatchdogService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.applicationContext.startForegroundService(intent)
            } else {
                context.applicationContext.startService(intent)
            }
        }
    }

    private fun scheduleReviveAlarm(context: Context) {

        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The fixed request code and the same intent yield an equal PendingIntent, so each call
        // replaces the earlier alarm rather than adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            1001,
            Intent(context, HealthCheckReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Three minutes ahead, which is 180,000 ms.
        val triggerTime =
            System.currentTimeMillis() + 3 * 60 * 1000

        // Without the exact-alarm permission (Android 12+) the watchdog falls back to an inexact alarm.
        try {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                pendingIntent
            )
        } catch (e: SecurityException) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }
    }
}
