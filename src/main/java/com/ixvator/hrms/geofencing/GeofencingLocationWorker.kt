/*
 * Runs one geofencing check as a WorkManager job, repeated every 15 minutes. doWork first reads
 * the preference flag, then on API 28+ checks the permissions a location foreground service needs.
 * It then promotes itself to a foreground service of location type and requests a single fresh fix
 * from the fused location client. That fix is kept only if it is accurate and recent. The result
 * is logged, handed to GeoFenceHelper.runGeofence, and the alarm is scheduled if it is not already
 * executing. The companion object starts, replaces or cancels the periodic job under one shared
 * tag and name.
 */
package com.ixvator.hrms.geofencing

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.receivers.GeofencingAlarmReceiver

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

class GeofencingLocationWorker(
    val context: Context,
    val params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // When the flag is off, the job returns success at once and never asks for location or a
        // foreground slot.
        if(!MySharedPrefrences.getBooleanKey(context, "geofencing_enabled_1")) {
            CommonUtils.Log(TAG, "Geofencing Disabled")
            (applicationContext as ZMApplication).logLocation(null, "Geofencing Disabled")
            return Result.success()
        }
        val geoFenceHelper = GeoFenceHelper(context)
        // A location foreground service needs these permissions
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val hasCoarseLocation = (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            val hasForegroundService = (ActivityCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED)
            // This is true below API 34 regardless of grants, so only API 34+ needs
            // FOREGROUND_SERVICE_LOCATION; for example, on API 33 a denied
            // FOREGROUND_SERVICE_LOCATION still passes.
            val hasForegroundServiceLocation = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ActivityCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            // If any check fails, setForeground is never attempted; the user is notified and the
            // run ends as a failure.
            if( !hasCoarseLocation || !hasForegroundService || !hasForegroundServiceLocation) {
                CommonUtils.Log("ForegroundService", "Missing FOREGROUND_SERVICE permission.")
                geoFenceHelper.showNotification("Foreground Permission denied")
                (applicationContext as ZMApplication).logLocation(null, "Foreground Permission denied")
                CommonUtils.saveAnlytics(context.applicationContext, "Geofencing", "Geofencing - Foreground Permission denied", CommonUtils.getCurrentDateTimeMillis(), "Geofencing")
                return Result.failure()
            }
        }
        try {
            // Promotion happens before the location request, so the fix is taken while a
            // location-type foreground notification is showing.
            setForeground(createForegroundInfo("Retrieving your location..."))
            val fetchedLocation = getCoarseLocation(applicationContext)
            // Worked cases: 150 m and 10 s old is dropped; 50 m and 70 s old is dropped; 50 m and
            // 30 s old is kept.
            val coarseLocation = fetchedLocation?.takeIf {
                //Use the coarse-location only if accurate within 100m and at most 60s old
                it.accuracy <= 100f && System.currentTimeMillis() - it.time < 60_000
            }

            // This logs only a fix that arrived but was rejected; a null fetch gets no log here.
            if (coarseLocation == null && fetchedLocation != null) {
                CommonUtils.Log("CoarseLocationWorker", "Discarding location — accuracy=${fetchedLocation.accuracy}m, age=${(System.currentTimeMillis() - fetchedLocation.time) / 1000}s")
            }
            // When there is no usable fix, latitude, longitude and accuracy are written as "0.0",
            // and the time is interpolated as the text "null".
            CommonUtils.saveAnlytics(context.applicationContext, "Geofencing", "${coarseLocation?.latitude ?: "0.0"},${coarseLocation?.longitude ?: "0.0"},${coarseLocation?.accuracy ?: "0.0"}, ${coarseLocation?.time}", CommonUtils.getCurrentDateTimeMillis(), "Geofencing")
            (applicationContext as ZMApplication).logLocation(coarseLocation, if(coarseLocation == null) "Location Not found / Invalid" else null)
            // The geofence check runs even with a null location.
            geoFenceHelper.runGeofence(coarseLocation)
            CommonUtils.Log("CoarseLocationWorker", "Coarse Location: $coarseLocation")
            if(!GeofencingAlarmReceiver.isExecuting(context)) {
                GeofencingAlarmReceiver.scheduleAlarm(context)
            }
            // The run reports failure whenever no usable fix was found, even though the geofence
            // check and alarm scheduling already happened.
            return if (coarseLocation != null) Result.success() else Result.failure()
        } catch (e: Exception) {
            CommonUtils.Log("CoarseLocationWorker", "Coarse Location Error")
            CommonUtils.saveAnlytics(context.applicationContext, "Geofencing", "Geofencing - ${e.message}", CommonUtils.getCurrentDateTimeMillis(), "Geofencing")
            return Result.failure()
        }
    }

    /**
     * Builds the notification that keeps the worker in the foreground. It uses the low-importance
     * "geofencing" channel and the fixed id 1, so each run reuses the same notification slot.
     */
    private fun createForegroundInfo(message: String): ForegroundInfo {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "geofencing"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, context.getString(R.string.geofencing), NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle("Location Service")
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_location_24)
            .build()
        // From API 29 the location service type is passed so the foreground service may access
        // location; older versions use the two-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ForegroundInfo(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        else ForegroundInfo(1, notification)
    }

    @SuppressLint("MissingPermission")
    private suspend fun getCoarseLocation(context: Context): Location? {
        val client = LocationServices.getFusedLocationProviderClient(context)
        return try {
            // The SecurityException thrown here only when both fine and coarse are denied lands in
            // the catch below and yields null.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw SecurityException()
            }
            val cancellationTokenSource = CancellationTokenSource()

            // A max update age of 0 forbids a cached fix, and the 10 s duration bounds how long
            // the provider may search.
            val task = client.getCurrentLocation(
                CurrentLocationRequest.Builder()
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    . setDurationMillis(10_000)    // Complete within 10 seconds
                    . setMaxUpdateAgeMillis(0)     // Never use cached location
                    .build(),
                cancellationTokenSource.token)

            //Force-cancel if stuck (i.e., not returned within 15s)
            val location = withTimeoutOrNull(15_000) {
                // Both a 15 s timeout and a task that completes without a location produce null
                // here.
                task.await()
            }
            // Either kind of null is logged as a timeout, and the token is cancelled so the
            // pending request is abandoned.
            if (location == null) {
                CommonUtils.Log(TAG, "Location request timed out")
                cancellationTokenSource.cancel()
            }
            location
        } catch (e: Exception) {
            CommonUtils.Log("CoarseLocationWorker", "Failed to get location - $e")
            (context.applicationContext as ZMApplication).logLocation(null, "Failed to get location - $e")
            null
        }
    }
    private fun stopForegroundNotification(notificationId: Int) {
        val nm = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(notificationId)
    }

    companion object {
        /**
         * The same string serves as the work tag and as the unique periodic work name.
         */
        private const val TAG = "GeofencingWorker"
        /**
         * Fifteen minutes matches WorkManager's minimum allowed period for periodic work.
         */
        private const val DEFAULT_MIN_INTERVAL = 15L
        fun schedule(context: Context) {
            // Cancelling by tag first, then enqueueing with CANCEL_AND_REENQUEUE, means a call
            // always restarts the period instead of keeping an existing one.
            stopSchedule(context)
            val request = PeriodicWorkRequest.Builder(GeofencingLocationWorker::class.java, DEFAULT_MIN_INTERVAL, TimeUnit.MINUTES).addTag(TAG)
            .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        }

        fun scheduleOneTime(context: Context) {
            // The one-time request has no tag and no unique name, so stopSchedule does not cancel
            // it and repeated calls can queue several runs.
            val request = OneTimeWorkRequest.Builder(GeofencingLocationWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(request)
        }
        fun stopSchedule(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        }
    }
}
