/*
 * Runs as a foreground service that checks every 30 seconds, on the main looper, whether
 * PositionIntervalService is running, and restarts it if not. Each restart logs a watchdog audit
 * event, marks recovery in TripTrackingContext with a matching audit entry, then requests a
 * foreground start with the restart action. onCreate must build the handler before onStartCommand
 * starts the loop; isLoopRunning keeps repeated start commands from posting a second loop, and
 * onDestroy drops all pending callbacks to end it. A start command with the stop action removes
 * the notification and stops the service instead.
 */
package com.ixvator.trip.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ixvator.base.Constants
import com.ixvator.trip.utils.TripAuditLogger
import com.ixvator.trip.utils.Utils

class WatchdogService : Service() {

    private lateinit var handler: Handler
    @Volatile private var isLoopRunning = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        TripAuditLogger.init(this)
        startForegroundNotification()
        handler = Handler(Looper.getMainLooper())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stop requests return START_NOT_STICKY so the system will not recreate the service after
        // it stops itself.
        if (intent?.action == "ACTION_STOP_WATCHDOG") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                @Suppress("DEPRECATION")
                stopForeground(true)
            }
            stopSelf()
            return START_NOT_STICKY
        }

        // Without this check every further start command would post another runnable and multiply
        // the checks.
        if (isLoopRunning) return START_STICKY

        startWatchdogLoop()

        return START_STICKY
    }

    override fun onDestroy() {
        isLoopRunning = false
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun startWatchdogLoop() {
        isLoopRunning = true
        // The first check runs at once; later ones follow through postDelayed at the end of run.
        handler.post(object : Runnable {
            override fun run() {
                val isServiceRunning = Utils.isMyServiceRunning(
                    applicationContext,
                    PositionIntervalService::class.java
                )

                if (!isServiceRunning) {
                    Log.e("WatchdogService", "Trip Restart")
                    val tripId = Utils.getTripId(applicationContext)
                    TripAuditLogger.log(
                        if (tripId != -1) tripId else null,
                        TripAuditLogger.Event.WATCHDOG_FIRED,
                        detail = "PositionIntervalService dead — restarting"
                    )
                    // Opens the default ten-minute recovery window, so currentMode reports
                    // RECOVERY while the tracking service comes back.
                    TripTrackingContext.markRecovery("WATCHDOG_SERVICE")
                    val tid = Utils.getTripId(applicationContext)
                    TripAuditLogger.log(
                        if (tid != -1) tid else null,
                        TripAuditLogger.Event.RECOVERY_ENTERED,
                        detail = "reason=WATCHDOG_SERVICE"
                    )
                    val restartIntent = Intent(
                        applicationContext,
                        PositionIntervalService::class.java
                    ).apply {
                        action = Constants.ACTION_RESTART_SERVICE
                        flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                    }

                    try {
                        ContextCompat.startForegroundService(
                            applicationContext,
                            restartIntent
                        )
                    } catch (e: Exception) {
                        // A failed start is only printed; the loop still reschedules and retries
                        // in 30 seconds.
                        e.printStackTrace()
                    }
                }
                handler.postDelayed(this, 30000)
            }
        })
    }

    private fun startForegroundNotification() {
        // Notification channels exist only from Android O; earlier versions skip creation and the
        // compat builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "watchdog_channel",
                "Watchdog Service",
                NotificationManager.IMPORTANCE_LOW
            )
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(this, "watchdog_channel")
            .setContentTitle("Service Protection")
            .setContentText("Monitoring tracking service")
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        startForeground(101, notification)
    }
}
