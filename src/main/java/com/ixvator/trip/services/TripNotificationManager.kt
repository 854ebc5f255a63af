/*
 * Runs three separate paths that share only the Context and the CompositeDisposable. The
 * notification path creates the trip channel on API 26+ when it is missing, then builds an ongoing
 * notification whose tap reopens TripMapActivity; updateNotification rebuilds it and posts it
 * under the caller's id. The reminder path goes from getShiftDetails through adjustTimestamp and
 * isMoreThanTwelveHoursAhead to scheduleNotification. removeAlarm rebuilds an equal PendingIntent
 * so the cancel matches. scheduleReviveAlarm and cancelAlarm pair up the same way on request code
 * 1001.
 */
package com.ixvator.trip.services

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.ixvator.base.Constants
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ClockinBaseResponse
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.trip.R
import com.ixvator.trip.activities.TripMapActivity
import com.ixvator.trip.receivers.HealthCheckReceiver
import com.ixvator.trip.receivers.TripNotification
import com.ixvator.trip.utils.MyRetrofit
import com.ixvator.trip.utils.Utils
import com.ixvator.trip.utils.VersionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * Handles all notification-related work:
 * - Building the foreground service notification.
 * - Scheduling and canceling the shift-end reminder.
 * - Scheduling/canceling the background watchdog revive alarm.
 */
class TripNotificationManager(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable
) : ITripNotificationManager {

    private val TAG = "TripNotificationManager"


    companion object {
        /**
         * Delay before the watchdog fires: 3 minutes, or 180000 ms added to the current time.
         */
        const val REVIVE_ALARM_MINUTES = 3L
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Foreground service notification
    // ─────────────────────────────────────────────────────────────────────────

    override fun buildLocalNotification(context: Context, message: String): Notification {

        // The channel is first created here with IMPORTANCE_MIN. getNotificationBuilder later
        // passes IMPORTANCE_HIGH, but prepareChannel only creates a missing channel, so the first
        // importance stays in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prepareChannel(
                context,
                Constants.TRIP_CHANNEL_ID,
                context.getString(R.string.trip),
                NotificationManager.IMPORTANCE_MIN
            )
        }

        // SINGLE_TOP together with CLEAR_TOP brings an existing TripMapActivity to the front
        // instead of stacking a new one. param4 carries the trip label.
        val intent = Intent(context, TripMapActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("param4", context.getString(R.string.trip))
        }

        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_IMMUTABLE required on Android 12+
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every rebuild updates the extras of the
        // same PendingIntent rather than creating a new one.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, flags)

        val builder =
            getNotificationBuilder(
                context,
                Constants.TRIP_CHANNEL_ID,
                context.getString(R.string.trip),
                NotificationManager.IMPORTANCE_HIGH
            )
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.trip_is_running))
                .setContentText(message)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setChannelId(Constants.TRIP_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setForegroundServiceBehavior(
                    NotificationCompat.FOREGROUND_SERVICE_DEFAULT
                )

        // When VersionUtils.isAfter31 is true, the notification is hidden from the lock screen and
        // categorised as a service; otherwise it is marked silent instead.
        return if (VersionUtils.isAfter31()) {

            builder
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build()

        } else {

            builder
                .setSilent(true)
                .build()
        }
    }

    override fun updateNotification(
        id: Int,
        message: String
    ) {

        val notification =
            buildLocalNotification(context, message)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

        // Posting with an id already on screen replaces that notification in place, and
        // setOnlyAlertOnce stops the update from alerting again.
        notificationManager.notify(id, notification)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Shift-end reminder — API call + exact alarm
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Fetches shift details from the API and schedules an exact alarm at the
     * shift-end time, moved to the next day if it has already passed.
     *
     * If the resolved timestamp is more than 12 hours away it is silently
     * ignored.
     */
    override fun getShiftDetails() {

        /* ----------------------------------
           Build request payload
           ---------------------------------- */
        val integerKey =
            MySharedPrefrences.getIntegerKey(context, "user_emp_id")
        // The request carries the employee id stored under the "user_emp_id" preference key.
        val requestPojo = ClockinRequestPojo(integerKey)

        /* ----------------------------------
           Make API call
           ---------------------------------- */
        MyRetrofit.getRetrofit(context)
            ?.getClockinDetails(requestPojo)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response: BaseResponse<ClockinBaseResponse>? ->

                val calendar: Long? =
                    CommonUtils.toDate(
                        "${response?.data?.attendance?.DATE} " +
                                "${response?.data?.attendance?.shiftDetail?.DAYENDTIME}",
                        "yyyy-MM-dd hh:mm aa"
                    )?.time


                    /* ----------------------------------
                       Schedule notification
                       ---------------------------------- */
                    calendar?.let { time ->

                        val finalTimestamp = adjustTimestamp(time)

                        // Example: a shift end of 6:00 PM seen at 8:00 PM the same day is in the
                        // past, so adjustTimestamp moves it to 6:00 PM the next day, 22 hours
                        // ahead, and this check returns. Seen at 7:00 AM, the same end is 11 hours
                        // ahead and is scheduled.
                        if (isMoreThanTwelveHoursAhead(finalTimestamp)) {
                            return@subscribe
                        }

                        Utils.log(
                            TAG,
                            "Scheduling shift-end reminder at $finalTimestamp"
                        )

                        // A pending reminder from an earlier call is replaced, because
                        // scheduleNotification always builds an equal PendingIntent.
                        scheduleNotification(finalTimestamp)
                    }

                },
                { error ->
                        Utils.log(TAG, "getShiftDetails failed: ${error.message}")
                }
            )?.addTo(compositeDisposable)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Shift-end reminder — low-level alarm helpers
    // ─────────────────────────────────────────────────────────────────────────

    private fun adjustTimestamp(timestamp: Long): Long {
        // Adds exactly one calendar day, once, keeping the local time of day. A timestamp more
        // than a day old therefore stays in the past.
        return if (timestamp < System.currentTimeMillis()) {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = timestamp
                add(Calendar.DAY_OF_YEAR, 1)
            }
            calendar.timeInMillis
        } else {
            timestamp
        }
    }

    /**
     * Schedules a one-shot exact alarm that fires [TripNotification].
     */
    override fun scheduleNotification(triggerAtMillis: Long) {
        // The value 3 travels only as the "id" extra and is the notification id that removeAlarm
        // cancels; the PendingIntent itself uses request code 0.
        val notificationRequestCode = 3

        val intent = Intent(context, TripNotification::class.java).apply {
            putExtra("id", notificationRequestCode)
            // The component and action must stay identical to removeAlarm's. Intent matching
            // ignores extras, so only these fields and the request code decide whether a cancel
            // finds this alarm.
            action = "com.ixvator.hrms.ACTION_CREATE_NOTIFICATION"
        }

        // AlarmManager replaces an alarm that has an equal PendingIntent, so calling this twice
        // leaves only the later trigger time.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device. Plain setExact can still be
        // deferred while the device is idle in Doze.
        // Without the exact-alarm permission (Android 12+) the reminder falls back to an inexact alarm.
        try {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } catch (e: SecurityException) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }


    private fun isMoreThanTwelveHoursAhead(timestamp: Long): Boolean {
        // 12 * 60 * 60 = 43200 as an Int, then * 1000L gives 43,200,000 ms as a Long.
        val twelveHoursInMillis = 12 * 60 * 60 * 1000L
        // The comparison is strict, so a timestamp exactly 12 hours ahead is still scheduled.
        return timestamp > System.currentTimeMillis() + twelveHoursInMillis
    }

    /** Cancels both the pending alarm and any visible shift-end notification. */
    override fun removeAlarm() {
        // The Intent, request code 0 and flags must match scheduleNotification exactly. If only
        // one method changes them, cancel no longer finds the pending alarm.
        val notificationRequestCode = 3

        val intent = Intent(context, TripNotification::class.java).apply {
            putExtra("id", notificationRequestCode)
            action = "com.ixvator.hrms.ACTION_CREATE_NOTIFICATION"
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes a shown reminder posted under id 3, the same value scheduleNotification puts in
        // the id extra.
        nm.cancel(notificationRequestCode)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Background watchdog — revive alarm
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Schedules a one-shot watchdog alarm ([HealthCheckReceiver])
     * [REVIVE_ALARM_MINUTES] minutes from now. Uses [AlarmManager.setExactAndAllowWhileIdle]
     * so it can fire in Doze mode.
     */
    override fun scheduleReviveAlarm(context: Context) {
        // Uses the context parameter, not the field. Request code 1001 with HealthCheckReceiver
        // identifies the watchdog, so calling this again while one is pending moves it to the new
        // trigger time.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            1001,
            Intent(context, HealthCheckReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Example: with the constant at 3, the trigger is 3 * 60 * 1000 = 180000 ms after now.
        val triggerAtMillis = System.currentTimeMillis() + REVIVE_ALARM_MINUTES * 60 * 1000
        // Without the exact-alarm permission (Android 12+) the watchdog falls back to an inexact alarm.
        try {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } catch (e: SecurityException) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }


    /** Cancels the watchdog alarm set by [scheduleReviveAlarm]. */
    override fun cancelAlarm(context: Context) {
        // The PendingIntent is rebuilt with the same request code 1001, the same receiver and no
        // action, so that cancel matches the alarm set by scheduleReviveAlarm.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            1001,
            Intent(context, HealthCheckReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Private helpers
    // ─────────────────────────────────────────────────────────────────────────

    private fun getNotificationBuilder(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int
    ): NotificationCompat.Builder {
        // On API 26+ the channel is ensured before the builder is bound to it. Below that, the
        // one-argument builder is used and the channel arguments have no effect.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prepareChannel(context, channelId, channelName, importance)
            NotificationCompat.Builder(context, channelId)
        } else {
            NotificationCompat.Builder(context)
        }
    }

    /**
     * The channel is only created when its id is missing. The name, importance and description of
     * an existing channel are never changed here, so different values only take effect under a new
     * channel id.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun prepareChannel(
        context: Context,
        id: String,
        channelName: String,
        importance: Int
    ) {
        // Cast to a nullable type so that a missing service skips channel creation instead of
        // throwing.
        val nm =
            context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager?

        if (nm != null &&
            nm.getNotificationChannel(id) == null
        ) {

            val channel =
                NotificationChannel(
                    id,
                    channelName,
                    importance
                )

            channel.description =
                context.getString(
                    R.string.trip_is_running
                )

            nm.createNotificationChannel(channel)
        }
    }
}
