/*
 * Runs as periodic background work that makes sure the geofencing service is running, shows a
 * foreground notification, asks the fused location provider for one fix and publishes it to
 * Constants.currentLocation. doWork drives LocationRepository, which suspends until
 * MyLocationManager's callback delivers a location or null, then posts it in its own scope. The
 * companion schedules or cancels the work under one name and tag, and clears notification id 1,
 * which createForegroundInfo also uses.
 */
package com.ixvator.hrms.receivers

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationRequest
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.geofencing.GeofencingService

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BackgroundLocationWorker(
    val context: Context,
    val params: WorkerParameters,

    ) : CoroutineWorker(context,params) {

    /**
     * createChannel and the notification builder both use this id, so on API 26+ the notification
     * is posted to the channel created for it.
     */
    private val CHANNEL_ID = "Background_Location"

    /**
     * Built on first use, once per worker instance.
     */
    val someLocationManager by lazy {
        MyLocationManager(context)
    }
    @OptIn(DelicateCoroutinesApi::class)
    val someRepository by lazy {
        LocationRepository(context,  someLocationManager,CoroutineScope(GlobalScope.coroutineContext))
    }




    @OptIn(DelicateCoroutinesApi::class)
    override suspend fun doWork() = withContext(Dispatchers.IO) {
        try {
            // The start intent is sent only when the service is not already running.
            if (!CommonUtils.isMyServiceRunning(applicationContext, GeofencingService::class.java))
            {

                val intent = Intent(applicationContext, GeofencingService::class.java)
                // From API 26 a background start must be a foreground service start; the service
                // calls startForeground when it starts.
                ContextCompat.startForegroundService(applicationContext, intent)
            }

            setForegroundAsync(createForegroundInfo())
            // Suspends until one location result, possibly null, has been handled.
            someRepository.getLocation()
            Result.success()
        } catch (exception: Exception) {
            CommonUtils.Log(TAG, "Exception getting location -->  ${exception.message}")
            foregroundInfoAsync.cancel(true)

            Result.failure()
        }
    }.also {
        // This runs after both success and failure. It clears notification id 1, the same id used
        // by `createForegroundInfo`.
        removeNotification(context)
    }

    class LocationRepository(
        val context: Context?,
        val myLocationManager: MyLocationManager,
        val scope: CoroutineScope

        ) {
        @SuppressLint("NewApi")
        suspend fun getLocation() {
            // This returns once the location has arrived and been handled by onLocationReceived.
            val location = suspendCoroutine<Location?> { cont ->
                myLocationManager.getUpdatedLocation { cont.resume(it) }
            }
            // Without the join, doWork could return success before the location is posted.
            onLocationReceived(location).join()
        }

        /**
         * A null location, from a missing permission or a failed lookup, launches a job that posts
         * nothing, so the previous currentLocation value stays.
         */
        internal fun onLocationReceived(location: Location?): Job = scope.launch {
            if (location != null) {
                CommonUtils.Log("UpdateLocationWorker","${location.latitude},${location.longitude}")
                // The job runs on the default dispatcher, off the main thread, so the value is
                // posted rather than set directly.
                Constants.currentLocation.postValue(location)

            }
        }
    }



    class MyLocationManager(val context: Context) {
        @SuppressLint("MissingPermission")
        fun getUpdatedLocation(block: (Location?) -> Unit) {
            // The first branch matches only when checkSelfPermission returns PERMISSION_GRANTED
            // for fine location; otherwise the block gets null without calling the provider.
            when(PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) -> {
                    val locationClient = LocationServices.getFusedLocationProviderClient(context)
                    // Asks for a single current fix rather than ongoing updates.
                    val currentLocationTask = locationClient.getCurrentLocation(LocationRequest.QUALITY_HIGH_ACCURACY, CancellationTokenSource().token
                    )
                    currentLocationTask
                        .addOnSuccessListener {
                            block(it)
                        }
                        .addOnFailureListener {
                            block(null)
                        }
                }
                else -> block(null)
            }
        }
    }

    /**
     * Builds the notification shown while the worker runs in the foreground.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        val title = applicationContext.getString(R.string.getting_your_location)

        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(getId())

        // create a channel if android version is >=O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle(title)
            .setTicker(title)
            .setSmallIcon(R.drawable.ic_location_24)
            .setAutoCancel(true)
            .build()

        // Id 1 must match `removeNotification`'s `cancel(1)`, or the notification would remain
        // after the work ends.
        return ForegroundInfo(1, notification)
    }
    @RequiresApi(26)
    private fun createChannel() {
        // Create a channel.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        val name = "Background Location"
        // Running this on every call does not create extra channels, because creating a channel
        // whose id already exists does not add a second one.
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        private const val TAG = "UpdateLocationWorker"
        /**
         * WorkManager raises periodic intervals below 15 minutes to 15 minutes, so this 5-minute
         * value still gives one run about every 15 minutes.
         */
        private const val DEFAULT_MIN_INTERVAL = 5L  //In Minutes
        fun schedule(context: Context) {
            // Cancelling by tag first, and enqueueing with REPLACE under the same unique name,
            // leaves only the new request scheduled.
            stopSchedule(context)
            val myWork = PeriodicWorkRequestBuilder<BackgroundLocationWorker>(DEFAULT_MIN_INTERVAL, TimeUnit.MINUTES).addTag(TAG).build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.REPLACE, myWork)
        }
        fun stopSchedule(context: Context) {
            removeNotification(context)
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        }
        private fun removeNotification(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
        }
    }
}
