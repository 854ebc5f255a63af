package com.ixvator.hrms.geofencing

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.ixvator.base.Constants
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.database.GeoFenceData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Watches the organisation's geofences while geofencing is on (pref "geofencing_enabled_1").
 * "ACTION_START" (Splash, AlarmBootReceiver, BackgroundLocationWorker) runs it in the foreground
 * with a location update every minute, after loading the organisation's geofences; each fix is
 * logged (GeofencingServiceLocationCallback) and a fresh, accurate one is checked against the
 * fences, where GeoFenceHelper punches in or out on a crossing. "ACTION_STOP" (log out, forced log out) ends it.
 */
class GeofencingService : Service() {

    val TAG = "GeofencingService"

    /** The newest fix the updates brought. */
    var lastLocation: Location? = null

    /** Battery level as a fraction (0..1) when the last fix came, for the location log. */
    var batteryScale: Float = 1f
        get() = readBattery() ?: field

    private val helper by lazy { GeoFenceHelper(this) }
    private var client: FusedLocationProviderClient? = null
    private var callback: GeofencingServiceLocationCallback? = null
    private var fences: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            stopWatching()
            return START_NOT_STICKY
        }
        startInForeground()
        loadFences()
        startWatching()
        return START_STICKY
    }

    /** The organisation's geofences (getLocationDetails), kept in the database and BAY_AREA_LANDMARKS. */
    private fun loadFences() {
        val api = MyRetrofit.getRetrofit(this) ?: return
        fences = api.getLocationDetails(MySharedPrefrences.getIntegerKey(this, "org_id")).subscribeOn(Schedulers.io()).subscribe({ response ->
            val list = response.data?.loginLocations?.entities.orEmpty().filterNotNull()
                .map { GeoFenceData(it.lAT?.toString(), it.lNG?.toString(), it.gEOFENCINGNAME, it.iD?.toString()) }
            val dao = AppDatabase.getAnalyticsDatabase(this).analyticsDao()
            dao.deleteAllGeofences()
            dao.insertGeofences(list)
            Constants.BAY_AREA_LANDMARKS.clear()
            for (d in list) Constants.BAY_AREA_LANDMARKS["${d.name}(${d.geo_id})"] = LatLngResponse(d.lng?.toDouble() ?: 0.0, d.lat?.toDouble() ?: 0.0)
        }, { CommonUtils.Log(TAG, "geofences not loaded: ${it.message}") })
    }

    private fun startInForeground() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.getting_your_location))
            .setSmallIcon(R.drawable.ic_location_24)
            .setOngoing(true)
            .setSilent(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun startWatching() {
        if (callback != null) return
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MILLIS)
            .setMinUpdateIntervalMillis(INTERVAL_MILLIS / 2)
            .build()
        val locationClient = LocationServices.getFusedLocationProviderClient(this)
        val locationCallback = GeofencingServiceLocationCallback(this)
        try {
            locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
            client = locationClient
            callback = locationCallback
        } catch (e: SecurityException) {
            // Location permission withdrawn: nothing to watch with.
            CommonUtils.Log(TAG, "no location permission: ${e.message}")
            stopWatching()
        }
    }

    private fun stopWatching() {
        callback?.let { client?.removeLocationUpdates(it) }
        callback = null
        client = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(STOP_FOREGROUND_REMOVE)
        else @Suppress("DEPRECATION") stopForeground(true)
        stopSelf()
    }

    /** Adds one fix to the app's location log (uploaded by LocationUploadManager). */
    fun saveLog(time: Long, lat: Double, lng: Double, accuracy: Float, speed: Float, battery: String) {
        CommonUtils.Log(TAG, "log $time $lat,$lng accuracy=$accuracy speed=$speed battery=$battery")
        val fix = Location("geofence").apply {
            this.time = time
            latitude = lat
            longitude = lng
            this.accuracy = accuracy
            this.speed = speed
        }
        (application as? ZMApplication)?.logLocation(fix)
    }

    /** Checks the fix against the fences; a crossing is punched by GeoFenceHelper. */
    fun checkLocationInside(location: Location) {
        helper.runGeofence(location)
    }

    private fun readBattery(): Float? {
        val status = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return null
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return if (level >= 0 && scale > 0) level / scale.toFloat() else null
    }

    override fun onDestroy() {
        fences?.dispose()
        callback?.let { client?.removeLocationUpdates(it) }
        callback = null
        super.onDestroy()
    }

    companion object {
        const val ACTION_START = "ACTION_START"
        const val ACTION_STOP = "ACTION_STOP"
        private const val CHANNEL_ID = "Geofencing"
        private const val CHANNEL_NAME = "Geofencing"
        private const val NOTIFICATION_ID = 105
        private const val INTERVAL_MILLIS = 60_000L
    }
}
