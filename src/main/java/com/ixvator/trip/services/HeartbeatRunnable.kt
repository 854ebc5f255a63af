package com.ixvator.trip.services

import android.os.HandlerThread
import android.util.Log
import com.ixvator.base.utils.CommonUtils
import com.ixvator.trip.utils.TripAuditLogger
import com.ixvator.trip.utils.Utils
import com.ixvator.trip.utils.VersionUtils

/**
 * Self-scheduling heartbeat that runs every 20 seconds while tracking is active.
 *
 *  1. Dead LocationThread — restarts the location thread and location updates.
 *  2. Doze idle — on API ≥ 23, when the device is in idle mode, sends the
 *     [PositionIntervalService.wakeupIntent].
 *
 * Reschedule happens in `finally` so an exception in the body never silently stops
 * future heartbeats.
 */
class HeartbeatRunnable(private val service: PositionIntervalService) : Runnable {

    override fun run() {
        try {
            // ── Dead-thread check ──────────────────────────────────────────────────
            if (!service.locationHandlerThread.isAlive &&
                Utils.requestingLocationUpdates(service.applicationContext)
            ) {
                Log.w(service.TAG, "Heartbeat: LocationThread died — restarting location updates")
                TripAuditLogger.log(service.tripId, TripAuditLogger.Event.LOCATION_THREAD_DIED, detail = "heartbeat detected; restarting")
                // A finished HandlerThread cannot be started again, so a fresh one replaces it.
                service.locationHandlerThread = HandlerThread("LocationThread").apply { start() }
                // Stopping before starting leaves only the new request, bound to the new thread.
                service.stopLocationUpdates()
                service.startLocationManager()
                TripAuditLogger.log(service.tripId, TripAuditLogger.Event.LOCATION_THREAD_RESTARTED)
            }
            // ── Doze poke (API23+) ─────────────────────────────────────────────────
            // PendingIntent.send() on the wakeup intent while the device is idle.
            // Skipped when the device isn't idle.
            if (VersionUtils.isAfter23() &&
                Utils.requestingLocationUpdates(service.applicationContext) &&
                service.pm.isDeviceIdleMode
            ) {
                CommonUtils.Log(service.TAG, "Heartbeat — poking location service")
                try {
                    service.wakeupIntent?.send()
                } catch (e: Exception) { // PendingIntent.send can throw CanceledException
                    CommonUtils.Log(service.TAG, "Heartbeat wakeup failed: $e")
                }
            }
        } finally {
            // Runs even after an exception, every 20 s. If the handler is null, no further
            // heartbeat is posted.
            service.handlerLocationManager?.postDelayed(this, 20000L)
        }
    }
}
