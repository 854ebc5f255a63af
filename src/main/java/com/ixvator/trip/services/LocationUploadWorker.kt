/*
 * Uploads location points recorded for the current trip from the Room database to the server in
 * chunks through WorkManager. The companion starts a periodic job and an on-demand one-time job,
 * and both wait for a connected network; stop cancels both. doWork checks that a trip is active
 * and has an id, then loads that trip's pending rows and maps each row to a LatLngResponse. It
 * posts each chunk through uploadToServer, which turns the Rx call into a suspending Boolean. Rows
 * are marked uploaded only after their chunk is accepted, so a failure leaves the rest for the
 * next run.
 */
package com.ixvator.trip.services

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.ixvator.base.Constants
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.utils.MyRetrofit
import com.ixvator.trip.utils.Utils

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Scheduled worker that batches and uploads pending location rows from Room
 * to the server.
 *
 * Scheduled every 15 minutes as a periodic job.
 * Can also be triggered as a one-time work on-demand.
 */
class LocationUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private const val TAG = "LocationUploadWorker"
        private const val PERIODIC_TAG = "location_upload_periodic"
        private const val ONE_TIME_TAG = "location_upload_one_time"
        private const val INTERVAL_MINS = 15L
        /**
         * For example, 120 pending rows become chunks of 50, 50 and 20, which means three posts.
         */
        private const val BATCH_SIZE = 50

        /**
         * Both request types share this constraint, so neither runs until the device has a
         * connected network.
         */
        private val networkConstraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<LocationUploadWorker>(
                INTERVAL_MINS, TimeUnit.MINUTES
            )
                .setConstraints(networkConstraint)
                .addTag(PERIODIC_TAG)
                .build()

            // With KEEP under a fixed unique name, calling schedule again leaves the existing
            // periodic job and its timing in place instead of replacing it.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                PERIODIC_TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
            Log.d(TAG, "Periodic upload scheduled every ${INTERVAL_MINS} min")
        }

        fun scheduleOneTime(context: Context) {
            val request = OneTimeWorkRequestBuilder<LocationUploadWorker>()
                .setConstraints(networkConstraint)
                .addTag(ONE_TIME_TAG)
                .build()

            // KEEP means a one-time request made while another is still enqueued or running is
            // dropped, so repeated triggers collapse into one run.
            WorkManager.getInstance(context).enqueueUniqueWork(
                ONE_TIME_TAG,
                ExistingWorkPolicy.KEEP,
                request
            )
            Log.d(TAG, "One-time upload enqueued")
        }

        /**
         * The tags match the unique names used when enqueuing, so this cancels the periodic job
         * and any pending one-time run.
         */
        fun stop(context: Context) {
            WorkManager.getInstance(context).apply {
                cancelAllWorkByTag(PERIODIC_TAG)
                cancelAllWorkByTag(ONE_TIME_TAG)
            }
            Log.d(TAG, "Upload worker stopped")
        }
    }

    override suspend fun doWork(): Result {
        // Guard: don't upload if no active trip
        if (!Utils.requestingLocationUpdates(applicationContext)) {
            Log.d(TAG, "No active trip — skipping upload")
            // Returning success rather than retry avoids a backoff; the periodic job still fires
            // at its next interval.
            return Result.success()
        }

        val tripId = Utils.getTripId(applicationContext)
        // A value of -1 from getTripId is treated as no trip.
        if (tripId == -1) {
            Log.d(TAG, "No tripId found — skipping upload")
            return Result.success()
        }

        // The database reads, the row updates and the network wait all run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                // The in-memory token is refilled from the stored "token" preference only when it
                // is empty, and a missing preference becomes an empty string.
                if (Constants.TOKEN.isEmpty()) {
                    Constants.TOKEN = MySharedPrefrences.getStringKey(applicationContext, "token") ?: ""
                }

                val db = AppDatabase.getAnalyticsDatabase(applicationContext)
                // Only rows for this tripId are loaded, so pending rows from other trips are not
                // sent by this run.
                val pending = db.analyticsDao().getAllPendingData(tripId)

                if (pending.isEmpty()) {
                    Log.d(TAG, "Nothing to upload for tripId=$tripId")
                    return@withContext Result.success()
                }

                Log.d(TAG, "Uploading ${pending.size} pending points for tripId=$tripId")

                // Upload in batches
                val batches = pending.chunked(BATCH_SIZE)
                var allSuccess = true

                for (batch in batches) {
                    // Null lat or lng values are sent as 0.0.
                    val locations = batch.map { loc ->
                        LatLngResponse(
                            lng = loc.lng ?: 0.0,
                            lat = loc.lat ?: 0.0,
                            userId = loc.userId,
                            orgId = loc.orgId,
                            tripId = loc.tripId,
                            capturedOn = loc.dateTime,
                            dateTime = loc.dateTime,
                            userLocation = loc.address,
                            bearing = loc.bearing,
                            speed = loc.speed,
                            motion = loc.motion,
                            accuracy = loc.accuracy,
                            battery = loc.battery,
                            deviceStatus = loc.deviceStatus,
                            detectedMotion = loc.detectedActivity,
                            cumulativeDistance = loc.cumulativeDistance
                        ).apply {
                            // The constructor sets capturedOn to the raw dateTime, and this line
                            // overwrites it with the value converted from "yyyy-MM-dd HH:mm:ss" to
                            // the ISO-style 'T'/'Z' pattern; dateTime keeps the original text.
                            this.capturedOn = Utils.convertDateString(
                                loc.dateTime,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            )
                            // The row key sId, widened to Long, serves as the point's sequence
                            // number.
                            sequenceNumber  = loc.sId.toLong()
                            rawDeltaMeters  = loc.rawDeltaMeters
                            gapFlag         = loc.gapFlag
                            pointSource     = loc.pointSource
                            elapsedSinceLastMs = loc.elapsedSinceLastMs
                        }
                    }.toMutableList()

                    val success = uploadToServer(locations)
                    if (success) {
                        // Mark each row in the batch as uploaded
                        for (loc in batch) {
                            // Rows are marked one at a time after the post succeeds, so if the
                            // work stops partway, already-posted rows can stay pending and be sent
                            // again.
                            db.analyticsDao().update(loc.sId)
                        }
                        Log.d(TAG, "Chunk of ${batch.size} rows uploaded and marked")
                    } else {
                        allSuccess = false
                        Log.w(TAG, "Chunk upload failed — stopping; WorkManager will retry remaining rows")
                        // Earlier chunks stay marked, so the retry resends only rows that are
                        // still pending.
                        break // stop on first failure
                    }
                }

                if (allSuccess) {
                    Log.d(TAG, "Upload successful — ${pending.size} rows uploaded in ${batches.size} chunk(s)")
                    Result.success()
                } else {
                    // Retry hands the run back to WorkManager with backoff; the rows that were not
                    // sent remain pending.
                    Result.retry()
                }

            } catch (e: Exception) {
                Log.e(TAG, "Upload exception: ${e.message}")
                Result.retry()
            }
        }
    }

    /**
     * Bridges the Rx postLocation call into a suspending call.
     * Resumes with true on success and false on error; cancelling disposes the subscription.
     */
    private suspend fun uploadToServer(locations: MutableList<LatLngResponse>): Boolean {
        // The coroutine stays suspended until one of the subscribe callbacks resumes it with true
        // or false.
        return suspendCancellableCoroutine { cont ->
            val disposable = MyRetrofit.getRetrofit(applicationContext)
                ?.postLocation(locations)
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(
                    {
                        cont.resume(true)
                    },
                    { error ->
                        Log.w(TAG, "postLocation failed: ${error.message}")
                        cont.resume(false)
                    }
                )

            // Disposing on cancellation drops the in-flight request when the worker is stopped.
            cont.invokeOnCancellation {
                disposable?.dispose()
            }
        }
    }
}
