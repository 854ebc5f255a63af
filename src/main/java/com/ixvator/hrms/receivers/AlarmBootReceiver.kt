/*
 * Reacts to boot, package replace, screen on, unlock, charger and a custom restart broadcast with
 * the same three steps in order: it may start GeofencingService, then records an analytics event,
 * then asks TripRestarter to resume a trip. Geofencing starts only when the location permission
 * checked for the running API level is granted and the geofencing_enabled_1 preference is true;
 * otherwise nothing is started and no error is raised.
 */
package com.ixvator.hrms.receivers

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.VersionUtils
import com.ixvator.hrms.geofencing.GeofencingService
import com.ixvator.trip.utils.TripRestarter
import java.util.Date

class AlarmBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.Log("AlarmBootReceiver", intent.action.toString())
        // All listed actions share one branch, and any other action is ignored.
        when (intent.action) {
            // Device boot completed
            Intent.ACTION_BOOT_COMPLETED,

                // App update (reinstall / upgrade)
            Intent.ACTION_MY_PACKAGE_REPLACED,

                // Screen turned on
            Intent.ACTION_SCREEN_ON,

                // User unlocked device
            Intent.ACTION_USER_PRESENT,

                // Charger connected
            Intent.ACTION_POWER_CONNECTED,

                // Custom restart trigger
            "com.ixvator.restart.trip" -> {
                // Restart geofencing service if enabled and permitted
                enableGeoFencing(context)
                CommonUtils.saveAnlytics(context, "Boot Receiver", "Device is Restarted", Date().time, "Device Booted")

                // This runs after geofencing and analytics, so a failure here does not undo them;
                // every exception is recorded under the autostart label, whatever its real cause.
                try {
                    TripRestarter(context).checkAndRestartTrip()
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtils.saveAnlytics(context, "Alarm Receiver", "AutoStart Permission Not Provided: ${e.message}", Date().time,"Autostart Error")
                }
            }
        }
    }

    /**
     * Picks the check by API level: background location when VersionUtils.isAfter29 holds, fine
     * location when only isAfter23 holds, and no check otherwise.
     */
    private fun enableGeoFencing(context: Context) {
        if (VersionUtils.isAfter29()) {
            checkBackgroundLocationPermission(context)
        } else if (VersionUtils.isAfter23()) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                initGeofencing(context)
            }
        } else {
            initGeofencing(context)
        }
    }

    private fun checkBackgroundLocationPermission(context: Context){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initGeofencing(context)
        }
    }

    private fun initGeofencing(context: Context){
        // An absent or false preference leaves the service stopped.
        if (MySharedPrefrences.getBooleanKey(context, "geofencing_enabled_1")) {
            val serviceIntent = Intent(context, GeofencingService::class.java).apply {
                action = "ACTION_START"
            }
            CommonUtils.Log("AlarmBootReceiver", "WORKER_IGNORED")
            // From Android O, a service started while the app may be in the background must go
            // through startForegroundService, which obliges the service to enter the foreground
            // promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            }else{
                context.startService(serviceIntent)
            }
        }
    }
}
