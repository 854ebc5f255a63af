/*
 * Takes one location fix in the background while trip tracking is switched on, and saves it as a
 * trip point if it passes distance and quality checks. Each run first re-arms a one-shot watchdog
 * chain that runs again after three minutes. It restarts PositionIntervalService if that service
 * is not running, then promotes itself to a location foreground job. Control then flows from
 * doWork through getCoarseLocation and getLastLocation, which reloads the last stored point and
 * diagnoses gaps. From there it goes through filterAndSave and isBetterLocation to
 * filterAndAddLocation, prepareData and insertLocation, which finally queues an upload. The fields
 * carry state only between calls within one run, because WorkManager builds a fresh worker for
 * each run and earlier state comes back only from the database.
 */
package com.ixvator.trip.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.ixvator.base.Constants
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.LocationValidator
import com.ixvator.base.utils.retrofit.NetworkUtils
import com.ixvator.trip.R
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.database.TripData
import com.ixvator.trip.utils.KillLogger
import com.ixvator.trip.utils.MySharedPrefrences
import com.ixvator.trip.utils.TripAuditLogger
import com.ixvator.trip.utils.Utils
import com.ixvator.trip.utils.Utils.isGreaterThan
import com.ixvator.trip.utils.Utils.isLessThan

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.tasks.await

/**
 * WorkManager's default factory creates this worker through its (Context, WorkerParameters)
 * constructor, so that signature must stay as it is.
 */
class TripLocationWorker(val context: Context, val params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Holds the newest known point. It is either reloaded from the database in getLastLocation or
     * built in prepareData. Its capturedOnMobile drives gap detection, and its cumulativeDistance
     * is carried into the next row.
     */
    private var lastLatLng: LatLngResponse? = null
    /**
     * Reference fix for the distance gate and for isBetterLocation. It stays null when the trip
     * has no stored rows.
     */
    private var lastBestLocation: Location? = null
    /**
     * Row id from the last reload or insert. The shown code only writes it.
     */
    private var lastInsertId: Int? = null

    /**
     * Minutes a fix must be newer than the reference for the 5-minute rules in isBetterLocation. 5
     * converts to 300,000,000,000 ns.
     */
    private var TIME_VARIANT = 5L
    /**
     * Counts fixes in a row that beat minaccuracy. Two in a row are needed before the threshold is
     * tightened.
     */
    private var conscutiveDecrease = 0
    /**
     * Counts fixes in a row that are worse than minaccuracy. Two in a row are needed before the
     * threshold is loosened.
     */
    private var conscutiveIncrease = 0
    /**
     * Adaptive accuracy threshold in metres. When lowered it is never set below MIN_ACCURACY. When
     * raised it is never set above UPPER_LIMIT.
     */
    private var minaccuracy: Float? = PositionIntervalService.MIN_ACCURACY
    /**
     * Collects the Rx insert subscriptions that insertLocation starts.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * One flag for the whole worker instance, so insertLocation retries at most once across all of
     * its inserts in this run.
     */
    private var insertRetried = false
    /**
     * Two minutes in nanoseconds, which matches the units of elapsedRealtimeNanos deltas
     * (120,000,000,000 ns).
     */
    private val TWO_MINUTES = TimeUnit.MINUTES.toNanos(2)
    /**
     * Gap diagnosis text set by getLastLocation. getDataBaseColumnData reads it for the next row
     * it composes and then clears it.
     */
    private var pendingAgentNote: String? = null

    /**
     * Built on first use, which is when a row's validation record is composed.
     */
    val locationValidatior by lazy {
        LocationValidator(context)
    }

    /**
     * In-memory list of the reloaded pending points plus every point built by prepareData. The
     * shown code only appends to it.
     */
    val locations: MutableList<LatLngResponse> = arrayListOf()

    companion object {
        private const val TAG = "TripWorker"

        private const val DEFAULT_MIN_INTERVAL = 15L // 15 minutes (Android minimum)
        // Delay of each watchdog link. Because every run calls reschedule, runs repeat about every
        // three minutes while tracking stays on.
        private const val RECOVERY_LOOP_DELAY_MINUTES = 3L

        // Cancels the tagged work and the watchdog chain first, then enqueues unique periodic work
        // named TAG with CANCEL_AND_REENQUEUE. Repeated calls therefore leave a single periodic
        // request. The watchdog chain resumes when the next run calls reschedule.
        fun schedule(context: Context) {
            stopSchedule(context)

            val workRequest = PeriodicWorkRequestBuilder<TripLocationWorker>(
                DEFAULT_MIN_INTERVAL,
                TimeUnit.MINUTES
            )
                .addTag(TAG)
                .build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )
        }

        // Plain enqueue with no unique name and no TAG tag. Each call adds an independent run, and
        // stopSchedule's tag cancellation does not match these runs.
        fun scheduleOneTime(context: Context) {
            val workRequest = OneTimeWorkRequestBuilder<TripLocationWorker>()
                .build()

            WorkManager.getInstance(context).enqueue(workRequest)
        }

        // Stops both the periodic request, found by tag, and the pending watchdog link, found by
        // its unique name.
        fun stopSchedule(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
            WorkManager.getInstance(context)
                .cancelUniqueWork("location_watchdog_loop")
        }


        // Does nothing when tracking is off, which is how the watchdog chain ends. REPLACE keeps
        // at most one pending link and restarts its three-minute delay on every call.
        fun reschedule(context: Context) {
            if (Utils.requestingLocationUpdates(context)) {
                val workRequest = OneTimeWorkRequestBuilder<TripLocationWorker>()
                    .setInitialDelay(
                        RECOVERY_LOOP_DELAY_MINUTES,
                        TimeUnit.MINUTES
                    )
                    .build()

                WorkManager.getInstance(context).enqueueUniqueWork(
                    "location_watchdog_loop",
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
                // A detached scope, so the kill log runs on IO without being tied to the caller's
                // lifetime.
                CoroutineScope(Dispatchers.IO).launch {
                    KillLogger.log(context)
                }
            }
        }
    }

    /**
     * Returns success when tracking is off or a fix was obtained, whether or not a row is saved.
     * Returns failure on missing permissions, when no fix is found, or on an exception.
     */
    override suspend fun doWork(): Result {

        // Returning here happens before reschedule, so no new watchdog link is queued and the
        // chain stops.
        if (!Utils.requestingLocationUpdates(context)) {
            CommonUtils.Log(
                TAG,
                "Geofencing Disabled"
            )
            return Result.success()
        }

        // Checked only on API 28 and above. Only coarse location is tested here, while
        // getCoarseLocation accepts either fine or coarse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val hasCoarseLocation = ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val hasForegroundService = ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.FOREGROUND_SERVICE
            ) == PackageManager.PERMISSION_GRANTED
            val hasForegroundServiceLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.FOREGROUND_SERVICE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                // This permission is only checked from API 34, so older versions treat it as
                // granted.
                true
            }
            if (!hasCoarseLocation || !hasForegroundService || !hasForegroundServiceLocation) {
                CommonUtils.Log("Trip", "Missing FOREGROUND_SERVICE permission.")
                CommonUtils.saveAnlytics(
                    context.applicationContext,
                    "Trip",
                    "Trip - Foreground Permission denied",
                    CommonUtils.getCurrentDateTimeMillis(),
                    "Trip"
                )
                // This failure also happens before reschedule, so the watchdog chain stops until
                // something schedules it again.
                return Result.failure()
            }
        }

        // =========================
        // 🔥 WATCHDOG CHAIN RESTART
        // =========================
        reschedule(context)
        // The watchdog link queued just above is already in place before any location work starts,
        // so a later exception or failure result still leaves the next run pending.
        TripTrackingContext.markRecovery("WATCHDOG_WORKER")

        TripAuditLogger.init(context)
        // -1 means there is no active trip, and it is passed to the audit log as null.
        val tripId = Utils.getTripId(context).takeIf { it != -1 }
        TripAuditLogger.log(tripId, TripAuditLogger.Event.WORKER_FIRED, null, "TripLocationWorker doWork()")
        TripAuditLogger.log(tripId, TripAuditLogger.Event.RECOVERY_ENTERED, null, "reason=WATCHDOG_WORKER")

        // =========================
        // 🔧 SERVICE HEALTH CHECK
        // =========================
        if (!Utils.isMyServiceRunning(context, PositionIntervalService::class.java)) {

            CommonUtils.Log("TripWorker", "PositionIntervalService not running — restarting from worker")

            // The intent carries the restart action, so the service can tell this start came from
            // the worker.
            val intent = android.content.Intent(context, PositionIntervalService::class.java).apply {
                action = Constants.ACTION_RESTART_SERVICE
                flags = android.content.Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            }

            // Uses startForegroundService on O and above. Any exception from starting the service
            // is only logged, so the location fetch below still runs.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                CommonUtils.Log("TripWorker", "Failed to restart service from worker: ${e.message}")
            }
        }

        return try {
            // Promoting the worker to a foreground job comes before the fetch, so the fetch runs
            // under the location-type notification.
            setForeground(createForegroundInfo("Retrieving your location..."))
            val location = getCoarseLocation(applicationContext)
            // These fallbacks appear only in the analytics line. A null fix is logged as
            // "0.0,0.0,0.0, null".
            val latitude = location?.latitude ?: "0.0"
            val longitude = location?.longitude ?: "0.0"
            val accuracy = location?.accuracy ?: "0.0"
            val time = location?.time

            CommonUtils.saveAnlytics(
                context.applicationContext,
                "Trip",
                "$latitude,$longitude,$accuracy, $time",
                CommonUtils.getCurrentDateTimeMillis(),
                "Trip"
            )
            CommonUtils.Log(
                "CoarseLocationWorker",
                "Trip Location: $location"
            )
            // The Boolean from getLastLocation is ignored, so a fix that is filtered out still
            // counts as success.
            if(location != null) {
                getLastLocation(location)
                Result.success()
            }
            else {
                // Uses the same notification id 100 as the "Location Updated" message, so one
                // replaces the other. The watchdog link is already queued for the next attempt.
                Utils.sendNotification(context, "Location Not Available", 100)
                Result.failure()
            }
        } catch (error: Exception) {
            // Catches exceptions from setForeground and from the whole save path, and reports them
            // as failure with the message in analytics.
            CommonUtils.Log(
                "CoarseLocationWorker",
                "Trip Location Error"
            )
            CommonUtils.saveAnlytics(
                context.applicationContext,
                "Trip",
                "Trip - "+error.message,
                CommonUtils.getCurrentDateTimeMillis(),
                "Trip"
            )
            Result.failure()
        }
    }

    /**
     * Creates the "geofencing" channel on every call on O and above. Re-registering an existing
     * channel id updates it rather than duplicating it.
     */
    private fun createForegroundInfo(
        progress: String
    ): ForegroundInfo {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance keeps the ongoing notification silent.
            val channel = NotificationChannel("geofencing", context.getString(R.string.trip), NotificationManager.IMPORTANCE_LOW)

            notificationManager.createNotificationChannel(channel)
        }

        val notification =
            NotificationCompat.Builder(applicationContext, "geofencing")
                .setContentTitle("Location Service")
                .setContentText(progress)
                .setSmallIcon(R.drawable.ic_location_24)
                .build()

        // Declare the location foreground service type on Android Q and above
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Id 1 is reused on every run, so each run's notification replaces the previous one.
            // On Q and above the location service type is declared.
            ForegroundInfo(
                1,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            ForegroundInfo(1, notification)
        }
    }

    /**
     * Despite its name, this requests high-accuracy priority. It waits up to 10 s for a fix,
     * accepts a cached fix up to 30 s old, and wraps the task in a 15 s coroutine timeout. Returns
     * null on missing permission, timeout, no fix or any exception.
     */
    private suspend fun getCoarseLocation(context: Context): Location? {
        val client = LocationServices.getFusedLocationProviderClient(context)

        return try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Thrown only to reach the catch below, which turns it into a null result.
                throw SecurityException()
            }

            val cancellationTokenSource = CancellationTokenSource()

            val request = CurrentLocationRequest.Builder()
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setDurationMillis(10_000L)      // timeout (important)
                .setMaxUpdateAgeMillis(30_000L)  // accept recent cached location
                .build()
            // The token lets the pending request be cancelled if the coroutine timeout fires.
            val task = client.getCurrentLocation(
                request,
                cancellationTokenSource.token
            )

            // Prevent infinite suspension
            val result = withTimeoutOrNull(15_000L) {
                task.await()
            }

            if (result == null) {
                CommonUtils.Log(TAG, "Location request timed out")
                // Cancels the pending request after the 15 s timeout.
                cancellationTokenSource.cancel()
            }

            // Can also be null when the task completes without a fix.
            result

        } catch (e: Exception) {
            CommonUtils.Log(
                "CoarseLocationWorker",
                "Failed to get location - $e"
            )
            null
        }
    }

    /**
     * Cancels a notification by id through NotificationManager.
     */
    private fun stopForegroundNotification(notificationId: Int) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    /**
     * Restores the previous point from the database and diagnoses any gap since it. It then saves
     * the new fix only if the fix clears the distance gate and the quality filters. Returns true
     * only when a row was prepared.
     */
    suspend fun getLastLocation(location: Location): Boolean {
        val tripId = Utils.getTripId(applicationContext)
        // Without an active trip nothing is reloaded or saved.
        if (tripId == -1) {
            return false
        }
        Utils.log(TAG, "Trip Restarted $tripId")
        val tripData = AppDatabase.getAnalyticsDatabase(context)

        // Each pending row overwrites lastLatLng, lastBestLocation and lastInsertId in turn, so
        // the last row in the DAO's order becomes the reference. Every row is also appended to
        // locations.
        val localTripData = tripData.analyticsDao().getAllPendingData(tripId)

        if (localTripData.isNotEmpty()) {
            for (dbData in localTripData) {
                val tripItem = LatLngResponse(
                    dbData.lng ?: 0.0,
                    dbData.lat ?: 0.0,
                    dbData.userId,
                    dbData.orgId,
                    dbData.tripId,
                    dbData.dateTime,
                    CommonUtils.getDateTimeMillisFromString(
                        dbData.dateTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    null,
                    dbData.address,
                    dbData.bearing,
                    dbData.speed,
                    dbData.motion,
                    dbData.accuracy,
                    dbData.battery,
                    dbData.deviceStatus,
                    dbData.detectedActivity,
                    dbData.cumulativeDistance
                )

                lastLatLng = tripItem

                // A freshly built Location has no elapsed-realtime stamp, so one is derived from
                // the stored capture time to keep the time delta in isBetterLocation meaningful.
                val lastLocation = Location(LocationManager.GPS_PROVIDER)
                // Worked example: a row captured 5 minutes ago gets the current elapsed time minus
                // 300,000,000,000 ns. If capturedOnMobile is not a Long, 0 is used, and the
                // reference then looks older than any new fix.
                lastLocation.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() - TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis() - ((tripItem.capturedOnMobile as? Long) ?: 0L))
                lastLocation.latitude = dbData.lat ?: 0.0
                lastLocation.longitude = dbData.lng ?: 0.0
                // A missing stored accuracy becomes 0f.
                lastLocation.accuracy = dbData.accuracy?.toFloat() ?: 0.0f
                lastBestLocation = lastLocation
                Utils.log("FETCH_LAST_INSERT_ID", dbData.sId.toString())
                lastInsertId = dbData.sId
                locations.add(tripItem)
            }
        } else {
            // With no pending rows, only the latest stored row is used. If there is none,
            // lastBestLocation stays null.
            val data = tripData.analyticsDao().getLastLocation(tripId)
            data?.let { dbData ->
                val tripItem = LatLngResponse(
                    dbData.lng ?: 0.0,
                    dbData.lat ?: 0.0,
                    dbData.userId,
                    dbData.orgId,
                    dbData.tripId,
                    dbData.dateTime,
                    CommonUtils.getDateTimeMillisFromString(
                        dbData.dateTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    null,
                    dbData.address,
                    dbData.bearing,
                    dbData.speed,
                    dbData.motion,
                    dbData.accuracy,
                    dbData.battery,
                    dbData.deviceStatus,
                    dbData.detectedActivity,
                    dbData.cumulativeDistance
                )

                lastLatLng = tripItem

                val lastLocation = Location(LocationManager.GPS_PROVIDER)
                lastLocation.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() - TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis() - ((tripItem.capturedOnMobile as? Long) ?: 0L))
                lastLocation.latitude = dbData.lat ?: 0.0
                lastLocation.longitude = dbData.lng ?: 0.0
                lastLocation.accuracy = dbData.accuracy?.toFloat() ?: 0.0f
                lastBestLocation = lastLocation
                Utils.log("FETCH_LAST_INSERT_ID", dbData.sId.toString())
                lastInsertId = dbData.sId
            }
        }

        // With no reference the distance is 0. That fails both gates below, so no row is saved.
        val distance = lastBestLocation?.distanceTo(location) ?: 0f
        Utils.log("TripWorker", "Distance: $distance")

        // ── Gap detection & adaptive diagnosis ───────────────────────────────
        val lastCapturedMs = (lastLatLng?.capturedOnMobile as? Long) ?: 0L
        // Worked example: a point captured 7 minutes ago gives gapMs 420,000, which exceeds
        // 120,000, so a diagnosis runs. A missing capture time gives a gap of 0 and skips it.
        val gapMs = if (lastCapturedMs > 0L) System.currentTimeMillis() - lastCapturedMs else 0L
        if (gapMs > 2 * 60_000L) {
            // Re-reads the latest row for its speed, accuracy and gap flag, and falls back to
            // lastLatLng where the row or its values are missing.
            val lastRow = tripData.analyticsDao().getLastLocation(tripId)
            val lastSpeed = lastRow?.speed ?: lastLatLng?.speed ?: 0.0
            val lastAccuracy = lastRow?.accuracy ?: lastLatLng?.accuracy ?: 0.0
            val diagnosis = AdaptiveLocationAgent.diagnoseAndApply(
                lastKnownSpeedKmh = lastSpeed,
                lastKnownAccuracy = lastAccuracy,
                lastGapFlag = lastRow?.gapFlag,
                gapDurationMs = gapMs,
                currentAccuracy = location.accuracy
            )
            Utils.log(TAG, "AdaptiveAgent diagnosis: ${diagnosis.description}")

            // Integer division truncates, so 179,999 ms reports as 2 min.
            val gapMin = gapMs / 60_000

            TripAuditLogger.log(
                tripId,
                TripAuditLogger.Event.GAP_DIAGNOSED,
                location,
                "gap=${gapMin}min cause=${diagnosis.cause} ${diagnosis.description}"
            )

            // The audit event depends on the diagnosis: post-transit entry or plain recovery.
            if (diagnosis.shouldMarkPostTransit) {
                TripAuditLogger.log(
                    tripId,
                    TripAuditLogger.Event.POST_TRANSIT_ENTERED,
                    location,
                    "cause=${diagnosis.cause} windowMs=${diagnosis.recoveryWindowMs}"
                )
            } else {
                TripAuditLogger.log(
                    tripId,
                    TripAuditLogger.Event.RECOVERY_ENTERED,
                    location,
                    "cause=${diagnosis.cause} windowMs=${diagnosis.recoveryWindowMs}"
                )
            }

            // Attached to the next row composed in getDataBaseColumnData.
            pendingAgentNote = diagnosis.description
        }

        // Transit zones use a tighter distance gate so sparse movement there is still captured.
        val currentTrackingMode = TripTrackingContext.currentMode(location)
        // Both post-transit and high-speed transit modes use the tighter gate.
        val isInTransitZone = currentTrackingMode == TrackingMode.POST_TRANSIT ||
                currentTrackingMode == TrackingMode.HIGH_SPEED_TRANSIT

        // Normal:  require > 400 m.
        // Transit: require > 50 m.
        val distanceGate = if (isInTransitZone) 50f else 400f

        // A strict comparison. In normal mode 400 m exactly is rejected and 420 m passes. 60 m
        // passes only in a transit zone.
        if (distance > distanceGate) {
            // Organisation and user ids come from shared preferences, not from the stored rows.
            val orgId = MySharedPrefrences.getIntegerKey(applicationContext, "org_id")
            val uId = MySharedPrefrences.getIntegerKey(applicationContext, "user_id")

            return filterAndSave(location, tripId, orgId, uId)
        }

        return false
    }

    /**
     * A fix must first pass the comparison with the reference, then the age and accuracy checks in
     * filterAndAddLocation.
     */
    private fun filterAndSave(location: Location, tripId: Int, orgId: Int, uId: Int): Boolean {
        // Determine whether the new location is better than our previous best estimate
        return if (isBetterLocation(location, lastBestLocation, tripId)) {
            filterAndAddLocation(location, tripId, orgId, uId)
        } else {
            false
        }
    }

    /**
     * Determines whether one Location reading is better than the current Location fix
     * @param location The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     */
    protected fun isBetterLocation(
        location: Location,
        currentBestLocation: Location?,
        tripId: Int?
    ): Boolean {
        CommonUtils.Log("TripWorker", "isBetterLocation")
        // Getting here with a real trip id and no reference returns false on the next check.
        if ((tripId == null || tripId == -1) && currentBestLocation == null) {
            // A new location is always better than no location
            return true
        }

        if (currentBestLocation == null) {
            return false
        }

        // While a VPN is active, every fix is rejected.
        if (NetworkUtils.isVpnActive()) {
            return false
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.elapsedRealtimeNanos - currentBestLocation.elapsedRealtimeNanos
        val isSignificantlyNewer = timeDelta > TWO_MINUTES
        val isVariantNewer =
            timeDelta > TimeUnit.MINUTES.toNanos(TIME_VARIANT) // more than 5 minutes
        val isNewer = timeDelta > 0
        // The 300 m movement used by both 5-minute acceptance rules.
        val shouldAdd = (location.distanceTo(currentBestLocation) >= 300f)

        CommonUtils.Log(
            "TripWorker",
            "isBetterLocation minAccuracy: $minaccuracy, locationAccuracy: ${location.accuracy}"
        )
        // Determine location quality using a combination of timeliness and accuracy
        if (location.accuracy.isLessThan(minaccuracy) == true) {
            conscutiveDecrease++
            if (conscutiveDecrease >= 2) {
                if (location.accuracy <= PositionIntervalService.MIN_ACCURACY) {
                    minaccuracy = PositionIntervalService.MIN_ACCURACY
                } else {
                    minaccuracy = location.accuracy
                }
                conscutiveDecrease = 0
            }
            conscutiveIncrease = 0
        } else {
            // case where user is not moving but indoors
            if (isVariantNewer && shouldAdd && location.accuracy.isLessThan(50F) == true) {
                return true
            }
            // Raise the accuracy limit only after 2 consecutive less accurate fixes, capped at the upper limit
            if (location.accuracy.isGreaterThan(minaccuracy) == true) {
                conscutiveIncrease++
                conscutiveDecrease = 0
                if (conscutiveIncrease >= 2) {
                    minaccuracy = Math.min(location.accuracy, PositionIntervalService.UPPER_LIMIT)
                    conscutiveIncrease = 0
                    if (location.accuracy.isGreaterThan(minaccuracy) == true) {
                        return false
                    }
                } else {
                    return false
                }
            }
        }

        // Rejects a move smaller than the larger of the two accuracy radii. For example, a 25 m
        // move with accuracies of 20 and 40 is rejected.
        if (PositionIntervalService.CHECK_DISTANE) {
            if (lastBestLocation != null && lastBestLocation!!.distanceTo(location)
                    .isLessThan(
                        Math.max(
                            location.accuracy,
                            lastBestLocation!!.accuracy
                        )
                    ) == true
            ) {
                return false
            }
        }

        // If it's been more than two minutes since the previous location, use the new location
        // because the user has likely moved
        if (isSignificantlyNewer) {
            return true
        }
        // Truncated to Int, so 12.7 against 12.2 gives 0, which counts as neither more nor less
        // accurate.
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // More than 100 m worse than the reference counts as significantly less accurate.
        val isSignificantlyLessAccurate = accuracyDelta > 100
        val isFromSameProvider =
            isSameProvider(location.provider, currentBestLocation.provider)

        // A more accurate location is better
        if (isMoreAccurate) {
            CommonUtils.Log("TripWorker", "isBetterLocation 1")
            return true
            // If the location is newer and not less accurate, it is better
        } else if (isNewer && !isLessAccurate) {
            CommonUtils.Log("TripWorker", "isBetterLocation 2")
            return true
            // If the location is newer, not significantly less accurate,
            // and from the same provider, it is better
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            CommonUtils.Log("TripWorker", "isBetterLocation 3")
            return true
            // 5 minute
        } else if (isVariantNewer && shouldAdd) {
            CommonUtils.Log("TripWorker", "isBetterLocation 4")
            return true
        }
        CommonUtils.Log("TripWorker", "isBetterLocation false")
        return false
    }

    /** Checks whether two providers are the same  */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        return if (provider1 == null) {
            provider2 == null
        } else provider1 == provider2
    }

    private fun filterAndAddLocation(
        location: Location,
        tripId: Int,
        orgId: Int,
        uId: Int
    ): Boolean {
        // Rejects fixes older than 60 s, and fixes with zero or negative accuracy.
        val age = CommonUtils.getLocationAge(location)

        if (age > 60 * 1000) {
            Log.d(TAG, "Location is old");
            return false
        }

        if (location.accuracy <= 0) {
            Log.d(TAG, "Latitidue and longitude values are invalid.");
            return false
        }

        Log.d(TAG, "Location quality is good enough.");
        prepareData(location, tripId = tripId, orgId = orgId, userId = uId)

        // Uses the same notification id 100 as the "not available" message, so it replaces that
        // message.
        Utils.sendNotification(context,"Location Updated, ${location.latitude}, ${location.longitude}", 100)

        return true
    }

    /**
     * Writes the fix with address "N/A" and records it as the new lastLatLng. The insert runs
     * asynchronously, so the upload scheduling below does not wait for it.
     */
    private fun prepareData(
        location: Location,
        gpsEvent: String? = null,
        tripId: Int,
        orgId: Int, userId: Int
    ) {
        val tripData =
            getDataBaseColumnData(location, "N/A", gpsEvent, tripId = tripId, orgId = orgId, userId = userId)

        // A trip id of -1 skips the database write but still updates lastLatLng and locations.
        if (tripId != -1) {
            insertLocation(tripData)
        }

        // A previous motion of "Gps Turned Off" is reported as "Gps Turned On" for this point.
        val tripItem = LatLngResponse(
            lng = tripData.lng ?: 0.0,
            lat = tripData.lat ?: 0.0,
            userId = tripData.userId,
            orgId = tripData.orgId,
            tripId = tripData.tripId,
            dateTime = tripData.dateTime,
            userLocation = tripData.address,
            bearing = tripData.bearing,
            speed = tripData.speed,
            accuracy = tripData.accuracy,
            battery = tripData.battery,
            deviceStatus = tripData.deviceStatus,
            detectedMotion = tripData.detectedActivity,
            motion = if (lastLatLng?.motion == "Gps Turned Off") "Gps Turned On" else tripData.motion,
            cumulativeDistance = tripData.cumulativeDistance,
            capturedOnMobile = CommonUtils.getDateTimeMillisFromString(
                tripData.dateTime,
                "yyyy-MM-dd HH:mm:ss"
            )
        )

        lastLatLng = tripItem

        CommonUtils.Log(TAG, "$tripItem")

        locations.add(tripItem)

        // Queues one upload run for every saved point.
        LocationUploadWorker.scheduleOneTime(context)
    }

    /**
     * Builds the row values from the fix and device state. This reads and clears pendingAgentNote,
     * so calling it twice drops the note from the second row.
     */
    fun getDataBaseColumnData(
        location: Location,
        address: String? = null,
        gpsEvent: String? = null,
        tripId: Int, orgId: Int, userId: Int
    ): TripData {
        // Converts m/s to km/h: 5 m/s gives 18.0. A rounded value of 3.0 or less is labelled
        // "Static".
        val speed: Double = location.speed.toDouble() * 3600 / 1000
        val rounded_speed_two_decimal = CommonUtils.roundTo(speed, 2)
        val motionEvent = gpsEvent ?: if (rounded_speed_two_decimal <= 3.0) "Static" else "In-Motion"

        // Stores the compass direction derived from the bearing in the activity column.
        val detectedActivity: String =
            PositionIntervalService.getDirectionFromDegrees(location.bearing).toString()

        // The cumulative distance is copied from the previous point and rounded, with 0.0 when
        // there is none. Nothing is added to it here.
        val distance = CommonUtils.roundTo(
            lastLatLng?.cumulativeDistance ?: 0.0,
            2
        )

        val agentPrefix = pendingAgentNote?.let { " | Agent: $it" } ?: ""
        pendingAgentNote = null
        // The record joins the IP address, Wi-Fi and VPN state, the validator's summary for this
        // fix, device details and any gap note.
        val validationRecord =
            "${NetworkUtils.getIPAddress(true)} - Wifi -> ${
                NetworkUtils.isConnectedToWifi(context)
            } " +
                    "VPN-> ${NetworkUtils.isVpnActive()}, " +
                    "Risk Socre-> ${
                        locationValidatior.getValidationSummary(
                            location,
                            NetworkUtils.getIPAddress(true)
                        )
                    }, Device Details-> ${locationValidatior.deviceInfo}$agentPrefix"

        // The arguments are positional, so their order must match TripData's constructor. The
        // literal values near the end tag rows written here as coming from this watchdog path.
        return TripData(
            tripId, location.latitude, location.longitude, orgId, userId,
            Utils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"), address, detectedActivity,
            rounded_speed_two_decimal, motionEvent, location.accuracy.toDouble(),
            if (CommonUtils.isInPowerSaving(context)) {
                "${CommonUtils.getBatteryPercentage(context)}% - Power Saver"
            } else {
                "${CommonUtils.getBatteryPercentage(context)}%"
            },
            if (CommonUtils.isNetworkConnected(context)) "Online" else "Offline",
            TripTrackingContext.describe(location) + " | " + validationRecord,
            distance,
            0.0,
            "WATCHDOG_RECOVERY",
            "WATCHDOG",
            null
        )
    }

    /**
     * Single.just obtains the database on the calling thread; only the insert runs on io. A
     * failure retries once with the same row and flag, with no delay.
     */
    private fun insertLocation(location: TripData, uploadLocation: Int = 0) {
        // Sets isUploaded from the flag and updates lastInsertId on the io thread. A failure
        // retries by calling this function again, at most once for the whole worker instance.
        compositeDisposable.add(
            Single.just(
                AppDatabase.getAnalyticsDatabase(
                    applicationContext
                )
            ).subscribeOn(Schedulers.io())
                .subscribe({ db ->
                    location.isUploaded = uploadLocation == 1
                    lastInsertId = db.analyticsDao().insert(location).toInt()
                    Utils.log(
                        "ADD_LAST_INSERT_ID",
                        location.toString()
                    )
                    Utils.log(
                        "ADD_LAST_INSERT_ID",
                        lastInsertId.toString()
                    )
                }, {
                    Utils.log("ADD_LAST_INSERT_ID", "INSERT_FAILED")
                    // retry
                    if (!insertRetried) {
                        insertRetried = true
                        // Runs a fresh subscription with the same row, which is already marked
                        // with the upload flag.
                        insertLocation(location, uploadLocation)
                    }
                })
        )
    }
}
