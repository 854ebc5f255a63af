/*
 * Schedules reminder alarms that broadcast to AlarmReceiver, and posts notifications that open
 * SplashActivity. There are two alarm kinds: a daily wall-clock alarm at a chosen hour and minute,
 * and a 15-minute elapsed-time alarm. Each kind keeps its AlarmManager and PendingIntent in object
 * fields so the matching cancel method can reach them, which means cancelling works only after
 * scheduling has run in the same process. Posting creates the channel first, then builds the
 * notification, and quietly does nothing if notification permission is missing.
 */
package com.ixvator.hrms.utils

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.SystemClock
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.SplashActivity
import com.ixvator.hrms.receivers.AlarmBootReceiver
import com.ixvator.hrms.receivers.AlarmReceiver
import java.util.Calendar

object NotificationHelper {
    /**
     * Used as PendingIntent request codes; distinct codes keep the RTC and elapsed alarms as
     * separate PendingIntents even though both wrap the same intent.
     */
    var ALARM_TYPE_RTC: Int = 100
    var ALARM_TYPE_ELAPSED: Int = 101

    private var alarmManagerRTC: AlarmManager? = null
    private var alarmManagerElapsed: AlarmManager? = null

    private var alarmIntentRTC: PendingIntent? = null
    private var alarmIntentElapsed: PendingIntent? = null

    fun scheduleRepeatingRTCNotification(context: Context, hour: Int, min: Int) {
        // The trigger time is today at hour:min, with seconds and milliseconds carried over from
        // now; for example, a call at 10:42:17 with (9, 30) gives 09:30:17 today.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)

        val intent = Intent(context, AlarmReceiver::class.java)
        // Android 12 and later require a mutability flag; FLAG_UPDATE_CURRENT reuses an existing
        // PendingIntent with the same request code instead of creating another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntentRTC = PendingIntent.getBroadcast(
                context,
                ALARM_TYPE_RTC,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else
            alarmIntentRTC = PendingIntent.getBroadcast(
                context,
                ALARM_TYPE_RTC,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        alarmManagerRTC = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Inexact repeating lets the system batch the alarm; RTC_WAKEUP follows wall-clock time
        // and wakes the device.
        alarmManagerRTC?.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            alarmIntentRTC!!
        )
    }

    fun scheduleRepeatingElapsedNotification(context: Context) {
        val intent = Intent(context, AlarmReceiver::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntentElapsed = PendingIntent.getBroadcast(
                context,
                ALARM_TYPE_ELAPSED,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else
            alarmIntentElapsed = PendingIntent.getBroadcast(
                context,
                ALARM_TYPE_ELAPSED,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        alarmManagerElapsed = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // ELAPSED_REALTIME counts from boot and does not wake the device; the first firing is 15
        // minutes from now, then every 15 minutes after that.
        alarmManagerElapsed?.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
            AlarmManager.INTERVAL_FIFTEEN_MINUTES,
            alarmIntentElapsed!!
        )
    }

    fun cancelAlarmRTC() {
        // The manager field is set only by scheduleRepeatingRTCNotification, which also sets the
        // intent field, so before that call this does nothing and after it the !! holds.
        if (alarmManagerRTC != null) {
            alarmManagerRTC?.cancel(alarmIntentRTC!!)
        }
    }

    fun cancelAlarmElapsed() {
        // Same rule as cancelAlarmRTC, relying on scheduleRepeatingElapsedNotification having run
        // in this process.
        if (alarmManagerElapsed != null) {
            alarmManagerElapsed?.cancel(alarmIntentElapsed!!)
        }
    }

    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Enables the boot receiver component.
     * **/
    fun enableBootReceiver(context: Context) {
        // The enabled state is stored by the package manager and persists across restarts;
        // DONT_KILL_APP keeps the running process alive while the change applies.
        val receiver = ComponentName(context, AlarmBootReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Disables the boot receiver component.
     * **/
    fun disableBootReceiver(context: Context) {
        // Once disabled, the receiver gets no broadcasts, including the boot one, until it is
        // enabled again.
        val receiver = ComponentName(context, AlarmBootReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * A fixed id, so each createNotification call replaces the previous reminder instead of
     * stacking.
     */
    private val NOTIFICATION_ID = 0

    fun createNotification(context: Context, title: String, message: String) {
        // The channel must exist before notifying on Android 8 and later; creating an existing
        // channel id again does not add a second channel.
        createNotificationChannel(context)

        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with the same intent is also used by createGlobalNotification, so both
        // methods resolve to the same PendingIntent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.app_logo)

        // Passing null to bigLargeIcon hides the large icon when expanded, leaving the logo shown
        // only as the big picture.
        val builder = NotificationCompat.Builder(context, "ixvator")
            .setSmallIcon(R.drawable.app_logo)
            .setLargeIcon(bitmap)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)
            )
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notification = builder.build()

        // Without POST_NOTIFICATIONS granted, the built notification is discarded and the method
        // returns without error.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ixvator",
                "ixvator",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Reminder Channel Description"

            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Works like the one-argument overload, but the caller supplies the id and name, and no
     * description is set.
     */
    private fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Unlike createNotification, the caller picks the channel and id: reusing an id replaces that
     * notification, and a new id shows alongside it; no big-picture style is applied.
     */
    fun createGlobalNotification(
        context: Context, title: String, message: String, channelId: String,
        channelName: String, notificationId: Int
    ) {
        createNotificationChannel(context, channelId, channelName)

        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.app_logo)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_logo)
            .setLargeIcon(bitmap)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notification = builder.build()

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }
}
