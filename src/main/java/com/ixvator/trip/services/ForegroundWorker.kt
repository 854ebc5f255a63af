/*
 * Schedules a one-off background job that, when it runs, decides whether the location service
 * needs starting and asks for it by broadcast. The companion's scheduleWork packs an optional id
 * and remark into the job's input data and enqueues it under one fixed unique name; stopSchedule
 * cancels that name. doWork reads the same keys back, stores a running flag in shared preferences,
 * and when its start condition holds, clears the user-intended flag and sends an intent to
 * ServiceReceiver.
 */
package com.ixvator.trip.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.ixvator.base.Constants
import com.ixvator.trip.R
import com.ixvator.trip.receivers.ServiceReceiver
import com.ixvator.trip.utils.MySharedPrefrences
import com.ixvator.trip.utils.Utils

class ForegroundWorker(val appContext: Context, params: WorkerParameters) :
    Worker(appContext, params) {
    companion object {
        private const val DELAY_DURATION = 100L
        const val NOTIFICATION_ID = 42
        const val CHANNEL_ID = "Job progress"
        const val ARG_PROGRESS = "Progress"
        const val TAG = "ForegroundWorker"
        const val tagWorker = "ForegroundLocation"

        /**
         * A null argument adds no key, so doWork later sees its defaults: -1 for the id and null
         * for the remark.
         */
        fun scheduleWork(context: Context, scheduledId: Int?, startRemarks: String?) {
            val builder =
                OneTimeWorkRequest.Builder(ForegroundWorker::class.java)

            val data = Data.Builder().apply {
                scheduledId?.let {
                    putInt("param6", it)
                }
                startRemarks?.let {
                    putString("trip_start_remarks", it)
                }
            }.build()

            builder.setInputData(data)

            // REPLACE under the fixed name tagWorker means a new call replaces any queued or
            // running job of this kind, so at most one is kept.
            WorkManager.getInstance(context).enqueueUniqueWork(
                tagWorker,
                ExistingWorkPolicy.REPLACE,
                builder.build()
            )
        }

        fun stopSchedule(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(tagWorker)
        }
    }


    private val notificationManager = appContext.getSystemService(NotificationManager::class.java)
    private val notificationBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
        .setSmallIcon(R.drawable.app_logo)
        .setContentTitle("Worker Thread")

    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(
            appContext
        )
    }

    override fun doWork(): Result {
        Log.d(TAG, "Start job")
        isRunning = true
        // -1 stands for no id supplied and is checked again before the id is put on the intent.
        val scheduledId = inputData.getInt("param6", -1)
        val startRemarks = inputData.getString("trip_start_remarks")
        MySharedPrefrences.setKey(appContext, "is_running", isRunning)
        // The broadcast goes out if the user-intended flag is set, or if location updates are
        // requested but the service is not running. For example, flag false, updates requested and
        // service running sends nothing.
        if (PositionIntervalService.isUserIntended() || (Utils.requestingLocationUpdates(appContext) && !Utils.isMyServiceRunning(
                appContext, PositionIntervalService::class.java))
        ) {
            // The flag is cleared before the broadcast, so a later run starts the service only
            // through the second condition.
            PositionIntervalService.setUserIntended(false)
            startLocationService(appContext, scheduledId, startRemarks)
        }
        Log.d(TAG, "Finish job")
        return Result.success()
    }

    private var mLocationCallback: LocationCallback? = null
    private val UPDATE_INTERVAL_IN_MILLISECONDS = 5000L

    private var isRunning = false

    private fun startLocationService(
        context: Context,
        scheduledId: Int,
        remarks: String?
    ) {
        val intent = Intent(context, ServiceReceiver::class.java)

        // If location updates are already requested, the receiver gets the restart action,
        // otherwise the start action.
        if (Utils.requestingLocationUpdates(context)) {
            intent.action = Constants.ACTION_RESTART_SERVICE
        } else {
            intent.action = Constants.ACTION_START_SERVICE
        }
        if (scheduledId != -1) {
            intent.putExtra("param6", scheduledId)
        }
        // An empty remark is skipped like a null one, so the receiver finds no extra in either
        // case.
        if (remarks != null && remarks.isNotEmpty()) intent.putExtra(
            "trip_start_remarks",
            remarks
        )
        context.sendBroadcast(intent)
    }
}
