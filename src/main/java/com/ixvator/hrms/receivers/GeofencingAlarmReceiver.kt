/*
 * Drives a self-repeating alarm that periodically triggers geofence checks for automatic clock-in.
 * Each auto-clock-in broadcast, and each boot, package replace or screen-on broadcast, re-arms the
 * same alarm five minutes ahead and queues a one-time GeofencingLocationWorker. This happens only
 * while auto_geo_clockin equals 1, so clearing that preference ends the chain at the next firing.
 * The methods that schedule, check or cancel the alarm all build the same PendingIntent (this
 * receiver, the autoclockin action, request code 0), so they act on one shared alarm. Scheduling
 * also stores the trigger time for isExecuting.
 */
package com.ixvator.hrms.receivers

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.geofencing.GeofencingLocationWorker
import java.util.Locale

class GeofencingAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        CommonUtils.Log("GeofencingAlarmReceiver", "action: $action")
        when (action) {
            // Device boot completed
            Intent.ACTION_BOOT_COMPLETED,

                // App update (reinstall / upgrade)
            Intent.ACTION_MY_PACKAGE_REPLACED,

                // Screen turned on
            Intent.ACTION_SCREEN_ON,

                // Auto clock-in alarm
            "com.ixvator.hrms.autoclockin" -> {

                CommonUtils.Log("GeofencingAlarmReceiver", "Alarm triggered!")
                // Any other value skips both the reschedule and the worker, so the alarm is not
                // re-armed from here.
                if (MySharedPrefrences.getIntegerKey(context.applicationContext, "auto_geo_clockin") == 1) {

                    CommonUtils.Log(
                        "GeofencingAlarmReceiver",
                        "Alarm triggered! ${MySharedPrefrences.getIntegerKey(context.applicationContext, "auto_geo_clockin") == 1}"
                    )

                    CommonUtils.Log("GEOFENCING", "Alarm Scheduled Value: ${isGeofencingAlarmScheduled(context.applicationContext)}")
                    //Restart Geofencing Alarm
                    scheduleAlarm(context)
                    CommonUtils.Log("GEOFENCING", "Alarm Scheduled Value: ${isGeofencingAlarmScheduled(context.applicationContext)}")
                    //Check and detect geofencing.
                    GeofencingLocationWorker.scheduleOneTime(context)

                }
            }
        }
    }

    companion object {
        /**
         * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
         */
        const val TIME_TO_UPDATE: Long = 5 * 60 * 1000
        const val TIME_TO_UPDATE_CHINESE_OS: Long = 7 * 60 * 1000



        /**
         * Tries an exact alarm first. When the platform refuses exact alarms without the matching
         * permission, it throws SecurityException and an inexact alarm with the same delay is set
         * instead. Either path replaces the previous alarm because the PendingIntent matches.
         */
        fun scheduleAlarm(context: Context) {

            //Schedule Exact Alarm, or an inexact one when exact alarms are not allowed
            try {
                scheduleExactAlarm(context)
            } catch (e: SecurityException) {
                scheduleNonExactAlarm(context)
            }
        }

        fun isGeofencingAlarmScheduled(context: Context): Boolean {
            val intent = Intent(context, GeofencingAlarmReceiver::class.java).apply {
                action = "com.ixvator.hrms.autoclockin"
            }

            // FLAG_NO_CREATE makes getBroadcast return null, rather than create a PendingIntent,
            // when no matching one exists, so this check has no side effect.
            val flags = PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_NO_CREATE
            val pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, flags)

            return pendingIntent != null
        }

        /**
         * Remaining time is the stored trigger time minus the current elapsed-realtime clock.
         * Example: stored 1000000 and now 700000 gives 300000, so the result is true. An empty or
         * absent value counts as 0 and gives a negative result, while a non-numeric string makes
         * toLong throw NumberFormatException.
         */
        fun isExecuting(context: Context): Boolean {
            val remainingTime = (MySharedPrefrences.getStringKey(context, "GEOFENCING_LAST_RUN_TIME")
                .takeIf { !it.isNullOrEmpty() }?.toLong() ?: 0L) - SystemClock.elapsedRealtime()
                CommonUtils.Log("GeofencingAlarmReceiver", "Alarm Already Scheduled - $remainingTime")
            // Consider "running" if remaining time > 1 second
            return remainingTime > 1000
        }

        @SuppressLint("MissingPermission")
        private fun scheduleExactAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, GeofencingAlarmReceiver::class.java).apply {
                action = "com.ixvator.hrms.autoclockin"
            }
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
            val pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, flags)
            // Elapsed realtime counts from boot, including sleep, matching
            // ELAPSED_REALTIME_WAKEUP, which also wakes the device; setExactAndAllowWhileIdle may
            // fire even in Doze.
            val triggerTime = SystemClock.elapsedRealtime() + getUpdateTime(context)
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerTime,
                pendingIntent
            )

            // This is the deadline that isExecuting later compares against the clock.
            MySharedPrefrences.setKey(context.applicationContext, "GEOFENCING_LAST_RUN_TIME", triggerTime.toString())

            CommonUtils.Log("GEOFENCING", "Alarm Rescheduled setExactAndAllowWhileIdle")
        }

        private fun scheduleNonExactAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, GeofencingAlarmReceiver::class.java).apply {
                action = "com.ixvator.hrms.autoclockin"
            }
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
            val pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, flags)
            val triggerTime = SystemClock.elapsedRealtime() + getUpdateTime(context)

            // The system may delay this inexact alarm and defer it while the device is idle.
            alarmManager.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerTime,
                pendingIntent
            )


            MySharedPrefrences.setKey(context.applicationContext, "GEOFENCING_LAST_RUN_TIME", triggerTime.toString())

            CommonUtils.Log("GEOFENCING", "Alarm Rescheduled set")
        }


        fun cancelAlarm(context: Context) {
            CommonUtils.Log("GEOFENCING", "Alarm Canceled")
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent and yields a new one.
            // AlarmManager.cancel still removes the alarm because alarms are matched by intent
            // equality, not by object identity.
            val flags = PendingIntent.FLAG_CANCEL_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, GeofencingAlarmReceiver::class.java).apply {
                    action = "com.ixvator.hrms.autoclockin"
                },
                flags
            )

            alarmManager.cancel(pendingIntent)
            // Cancelling the PendingIntent as well makes isGeofencingAlarmScheduled report false
            // afterwards.
            pendingIntent.cancel()
        }

        /**
         * Reads the process-wide lifecycle, so it is true while any activity of the app is at
         * least started, not just one particular screen.
         */
        fun isAppInForeground(): Boolean {
            return ProcessLifecycleOwner.get()
                .lifecycle
                .currentState
                .isAtLeast(Lifecycle.State.STARTED)
        }

        /**
         * Lowercases with Locale.ROOT so the device language cannot change the result, then
         * matches by substring, so a listed name anywhere in the manufacturer string counts.
         */
        fun isChineseOS(): Boolean {
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
            return listOf(
                "xiaomi",
                "letv",
                "huawei",
                "oppo",
                "realme",
                "vivo",
                "iqoo",
                "samsung",
                "asus"
            ).any { manufacturer.contains(it) }
        }

        /**
         * Returns TIME_TO_UPDATE, 300000 ms, for every caller.
         */
        private fun getUpdateTime(context: Context): Long {
            return TIME_TO_UPDATE
        }
    }
}
