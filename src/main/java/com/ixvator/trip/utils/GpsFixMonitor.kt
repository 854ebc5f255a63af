/*
 * Tracks whether GPS currently has a fix, using `LocationManager` status callbacks. On API 24 and
 * later a `GnssStatus` callback is used; below that, a `GpsStatus` listener. Both set one volatile
 * flag through `updateFixState`, which `hasGpsFix` reads. `register` starts the updates and
 * `unregister` stops them. The flag keeps its last value after unregistering.
 */
package com.ixvator.trip.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat

/**
 * Detects GPS fix via framework APIs only (no Google Play Services).
 */
class GpsFixMonitor(private val context: Context) {
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // For API 24+ use GnssStatus
    private val gnssCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        object : GnssStatus.Callback() {
            override fun onSatelliteStatusChanged(status: GnssStatus) {
                var fix = false
                // A fix means at least one satellite was used in the fix. A status with zero
                // satellites gives false.
                for (i in 0 until status.satelliteCount) {
                    if (status.usedInFix(i)) {
                        fix = true
                        break
                    }
                }
                updateFixState(fix)
            }
        }
    } else null

    // Legacy fallback (API < 24)
    private val gpsStatusListener = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N &&
        ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED) {
        GpsStatus.Listener { event ->
            if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                val gs = locationManager.getGpsStatus(null)
                var fix = false
                gs?.satellites?.forEach { if (it.usedInFix()) fix = true }
                updateFixState(fix)
            }
        }
    } else null

    /**
     * Volatile because callbacks write it while `hasGpsFix` may be read from another thread.
     */
    @Volatile private var gpsHasFix = false

    fun hasGpsFix(): Boolean = gpsHasFix

    private fun updateFixState(fix: Boolean) {
        if (gpsHasFix == fix) return
        gpsHasFix = fix
    }


    fun register() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            Log.e("GpsFixMonitor", "Permission ACCESS_FINE_LOCATION not granted")
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gnssCallback?.let {
                // The main-looper handler makes the GNSS callbacks run on the main thread.
                locationManager.registerGnssStatusCallback(it, Handler(Looper.getMainLooper()))
            }
        } else {
            gpsStatusListener?.let {
                locationManager.addGpsStatusListener(it)
            }
        }
    }

    /**
     * Removes only the callback or listener for the running API level and leaves `gpsHasFix`
     * unchanged.
     */
    fun unregister() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gnssCallback?.let {
                locationManager.unregisterGnssStatusCallback(it)
            }
        } else {
            gpsStatusListener?.let {
                locationManager.removeGpsStatusListener(it)
            }
        }
    }
}
