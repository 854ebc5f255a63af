package com.ixvator.hrms.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A JobScheduler job that fetches one high-accuracy current location and publishes it. onStartJob
 * launches an IO coroutine that suspends in LocationRepository.getLocation until
 * MyLocationManager's callback delivers a location or null. A non-null location is then posted to
 * Constants.currentLocation and broadcast to this app's package, after which jobFinished ends the
 * job without rescheduling. A missing permission or a failed lookup yields null, which publishes
 * nothing but still finishes the job.
 */
class LocationJobService : JobService() {

    private val TAG = javaClass.simpleName
    /**
     * Lazy, so it is built on first use, when the service's context is ready.
     */
    private val someLocationManager: MyLocationManager by lazy { MyLocationManager(this) }
    val someRepository: LocationRepository by lazy {
        // CoroutineScope adds its own Job, so this scope is independent of the service. With no
        // dispatcher given, its launches run on Dispatchers.Default.
        LocationRepository(this, someLocationManager, CoroutineScope(GlobalScope.coroutineContext))
    }

    init {
        val config = Configuration.Builder()
            .setJobSchedulerJobIdRange(0, 1000)
            .build()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        doBackgroundWork(params)
        // True tells the system that work continues on another thread and the job stays active
        // until jobFinished is called.
        return true
    }

    private fun doBackgroundWork(params: JobParameters?) {
        CoroutineScope(Dispatchers.IO).launch {
            CommonUtils.Log(TAG, "Push sending...")
            // This returns once the location has arrived and been handled by onLocationReceived.
            someRepository.getLocation()
            CommonUtils.Log(TAG, "Push sent")
            // False means the job is not rescheduled after a completed run.
            jobFinished(params, false)
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        CommonUtils.Log(TAG, "<Job interrupt>")
        // True asks the system to reschedule the job when it is stopped before finishing.
        return true
    }

    @SuppressLint("StaticFieldLeak")
    class LocationRepository(
        val context: Context?,
        val myLocationManager: MyLocationManager,
        val scope: CoroutineScope
    ) {

        val TAG = javaClass.simpleName

        suspend fun getLocation() {
            // Bridges the callback into a suspension. The callback must fire exactly once, and
            // each branch of getUpdatedLocation calls it once.
            val location = suspendCoroutine<Location?> { cont ->
                myLocationManager.getUpdatedLocation { cont.resume(it) }
            }
            // Waiting on the launched Job makes getLocation return only after publishing is done.
            onLocationReceived(location).join()
        }

        internal fun onLocationReceived(location: Location?) = scope.launch {
            if (location != null) {
                CommonUtils.Log(TAG, "${location.latitude},${location.longitude}")
                Constants.currentLocation.postValue(location)
                val intent = Intent("com.ixvator.action.SEND")
                intent.putExtra("com.ixvator.extra.DATA", location)
                context?.let {
                    // Limiting the package keeps delivery to this app's own receivers. With a null
                    // context no broadcast is sent, but the location is still posted.
                    intent.setPackage(it.packageName)
                    it.sendBroadcast(intent)
                }
            }
        }
    }

    class MyLocationManager(val context: Context) {

        @SuppressLint("MissingPermission")
        fun getUpdatedLocation(block: (Location?) -> Unit) {

            // Without fine location permission the callback gets null right away.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(context)

                val currentLocationTask: Task<Location> =
                    fusedLocationClient.getCurrentLocation(
                        LocationRequest.PRIORITY_HIGH_ACCURACY,
                        CancellationTokenSource().token
                    )
                currentLocationTask.addOnSuccessListener {
                    // A successful task can still deliver null when no location is available.
                    block(it)
                }.addOnFailureListener {
                    block(null)
                }
            } else {
                block(null)
            }
        }
    }
}
