/*
 * Restarts PositionIntervalService location tracking after boot, an app update, screen-on, unlock
 * or charger connection. It only does so when location updates are flagged as requested, the
 * service is not already running and location permission is held. Before starting the service, it
 * reloads the saved token into Constants.TOKEN, then starts the service with the restart action,
 * as a foreground service on Android O and later.
 */
package com.ixvator.trip.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.ixvator.base.Constants
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.utils.Utils

class LocationRestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Restart tracking on boot, app update, screen on, unlock or charger connect
        if (intent.action == Intent.ACTION_BOOT_COMPLETED ||
            intent.action == Intent.ACTION_MY_PACKAGE_REPLACED ||
            intent.action == Intent.ACTION_SCREEN_ON ||
            intent.action == Intent.ACTION_USER_PRESENT ||
            intent.action == Intent.ACTION_POWER_CONNECTED
        ) {
            Log.e("LocationRestartReceiver", "Location permission not granted")
            // Each guard below returns silently when it fails, so nothing starts unless tracking
            // was requested.
            if (Utils.requestingLocationUpdates(context.applicationContext)) {
                // Skipping an already running service avoids sending it a second start request.
                if (!Utils.isMyServiceRunning(context.applicationContext, PositionIntervalService::class.java)) {
                    if (!PermissionUtil.checkLocationPermission(context)) {
                        Log.e("LocationRestartReceiver", "Location permission not granted")
                        return
                    }
                    // The !! throws if no token is saved, which ends onReceive before the service
                    // is started.
                    Constants.TOKEN = MySharedPrefrences.getStringKey(context.applicationContext ,"token")!!
                    val serviceIntent =
                        Intent(context.applicationContext, PositionIntervalService::class.java)
                    serviceIntent.action = Constants.ACTION_RESTART_SERVICE
                    // Use appropriate method based on Android version
                    try {
                        // From API 26 startForegroundService is required for background starts;
                        // any start failure is logged and swallowed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.applicationContext.startForegroundService(serviceIntent)
                        } else {
                            context.applicationContext.startService(serviceIntent)
                        }
                    } catch (e: Exception) {
                        Log.e("LocationRestartReceiver", "Trip Location error occered", e)
                    }
                }
            }
        }
    }
}
