/*
 * Runs a foreground trip-tracking service that takes fused location batches on a dedicated thread,
 * checks each batch, and uses the first fresh fix to start a trip on the server when no trip id
 * exists. After that, each accepted fix is stored, queued for upload and broadcast. State is
 * shared between location callbacks, Rx subscribers, handlers and broadcast receivers, mainly
 * tripId, isProcessing and isRestoring; isProcessing holds back new points while a start or end
 * call is in flight. Ending runs stopTrip, fetchLastLocationAndEnd, postEndTrip, optionally
 * getLocationHistory and fetchLocationAfter, then endTrip, which posts the points and tears the
 * service down. After a system restart, restartService rebuilds the in-memory trip from the local
 * database before resuming updates.
 */
package com.ixvator.trip.services

import android.app.ForegroundServiceStartNotAllowedException
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.BatteryManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.ServiceCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvator.base.Constants
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.LocationValidator
import com.ixvator.base.utils.retrofit.NetworkUtils
import com.ixvator.trip.R
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.interfaces.OnSuggestionClick
import com.ixvator.trip.pojo.EndTripRequest
import com.ixvator.trip.pojo.ErrorResponse
import com.ixvator.trip.pojo.StartTripRequest
import com.ixvator.trip.pojo.TripMapLatLngResponse
import com.ixvator.trip.utils.GpsFixMonitor
import com.ixvator.trip.utils.JobSchedulerUtil
import com.ixvator.trip.utils.KillLogger
import com.ixvator.trip.utils.MyRetrofit
import com.ixvator.trip.utils.MySharedPrefrences
import com.ixvator.trip.utils.TripAuditLogger
import com.ixvator.trip.utils.Utils
import com.ixvator.trip.utils.VersionUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Bound clients reach the instance through LocalBinder. Started clients drive it by intent action
 * in onStartCommand. Most trip state lives in fields read by both the main thread and
 * LocationThread, so changing which thread a callback runs on changes who can see a half-updated
 * value.
 */
class PositionIntervalService : Service() {
    /**
     * Ratio of battery level to scale, written by batteryInfoReceiver. dataManager reads it
     * through a lambda. Request strings multiply it by 100, so 0.45 is sent as "45.0%".
     */
    var batteryScale = 0f
    /**
     * Read from shared preferences in onCreate, together with orgId and employeeId. These are not
     * refreshed while the service lives.
     */
    private var userId: Int? = null
    private var orgId: Int? = null
    /**
     * Null or -1 means no active trip. It is written from Rx callbacks, restartService and
     * endTrip, and read on LocationThread inside the location callback, hence the volatile.
     */
    @Volatile
    internal var tripId: Int? = null
    private var employeeId: Int? = null
    /**
     * Set by stopTrip and sent unchanged as a field of the end-trip request.
     */
    private var filePath: String? = null
    /**
     * startRemarks and scheduledId come from the ACTION_START_SERVICE intent and are used only
     * when building the start-trip request.
     */
    private var startRemarks: String? = null
    private var scheduledId: Int? = null
    @Volatile
    private var isProcessing = false
    /**
     * Raised when postEndTrip commits to ending and cleared after the server confirms the end.
     */
    private var isTripend = false
    /**
     * Debounce flag for onLocationAvailability. It is set on entry and cleared 500 ms later on the
     * main looper, so a burst of availability callbacks runs the GPS-off check once.
     */
    private var GpsActionisDoneOnce = false
    val TAG = this.javaClass.simpleName
    internal lateinit var pm: PowerManager
    /**
     * Partial wake lock. It is acquired when updates start and on screen or Doze-exit events, and
     * released only in stopForegroundService.
     */
    private var wl: PowerManager.WakeLock? = null
    /**
     * Shared with the notification and data managers, so disposing it in onDestroy also drops
     * their pending subscriptions.
     */
    private val compositeDisposable = CompositeDisposable()
    @Volatile
    var killCount = 0

    /**
     * Main-looper handler that only ever carries the heartbeat runnable.
     */
    internal var handlerLocationManager: Handler? = null

    // FusedLocationProviderClient reference.
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    // LocationRequest reference.
    private var mLocationRequest: LocationRequest? = null

    /**
     * locationFilter, dataManager and notificationManager are all built in onCreate. Anything
     * touching them earlier throws, because they are lateinit.
     */
    private lateinit var locationFilter: ILocationFilter
    internal lateinit var dataManager: ITripDataManager
    private lateinit var notificationManager: ITripNotificationManager

    /**
     * Rebuilt on every startLocationUpdates. stopLocationUpdates removes whichever instance is
     * current, so replacing it without stopping first would leave the old one registered with the
     * provider.
     */
    private var mLocationCallback: LocationCallback? = null
    private val mBinder: IBinder = LocalBinder()
    /**
     * One counter is shared by subscribe and unsubscribe retries, so a retry sequence in one
     * direction affects the limit of the other.
     */
    private var fcmRetryCount = 0
    @Volatile
    private var isRestoring = false

    // Dedicated thread for FLP location callbacks — decoupled from main thread pressure
    internal var locationHandlerThread = android.os.HandlerThread("LocationThread").also { it.start() }

    // Handler for the timer-fallback (60s inactivity); kept separate from handlerLocationManager
    // so starting/stopping it never accidentally removes the heartbeat runnable.
    private val handlerLocationTimer = Handler(android.os.Looper.getMainLooper())

    // Heartbeat: posted to handlerLocationManager every 20s; reschedules itself.
    private val heartbeat: Runnable by lazy {
        // Reposts itself every ALARM_TIMEOUT (20 s) and does nothing else. The chain ends only
        // when stopForegroundService removes it.
        object : Runnable {
            override fun run() {
                handlerLocationManager?.postDelayed(this, ALARM_TIMEOUT.toLong())
            }
        }
    }

    /**
     * Lazily created. It is consulted only by the 10-second "no precise location" check in
     * onCreate.
     */
    val gpsFixMonitor: GpsFixMonitor by lazy { GpsFixMonitor(this) }

    /**
     * Every bind returns the same LocalBinder, which hands back this service instance.
     */
    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    /**
     * The order matters here. The wake lock, the handler and the ids must exist before
     * restartService can run further down, and dataManager must be built before a restore writes
     * into it.
     */
    override fun onCreate() {
        super.onCreate()
        TripAuditLogger.init(this)

        pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Partial wake lock created here but acquired only in startLocationUpdates and the screen
        // receiver.
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "app:ixvator_trip_wakelock")
        handlerLocationManager = Handler(Looper.getMainLooper())

        orgId = MySharedPrefrences.getIntegerKey(applicationContext, "org_id")
        userId = MySharedPrefrences.getIntegerKey(applicationContext, "user_id")
        employeeId = MySharedPrefrences.getIntegerKey(applicationContext, "user_emp_id")

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // From API 31 a PendingIntent must declare mutability, so the immutable flag is added only
        // on S and above. Both branches share request code 0 and update any existing intent in
        // place.
        wakeupIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                applicationContext,
                0,
                Intent("com.android.internal.location.ALARM_WAKEUP"),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getBroadcast(
                applicationContext,
                0,
                Intent("com.android.internal.location.ALARM_WAKEUP"),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        locationFilter = LocationFilterEngine()
        notificationManager = TripNotificationManager(applicationContext, compositeDisposable)
        // The lambdas let dataManager read tripId, orgId, userId, battery and the last best fix at
        // call time, so later changes to these fields are seen without re-creating it.
        dataManager = TripDataManager(
            applicationContext,
            compositeDisposable,
            { tripId },
            { orgId },
            { userId },
            { batteryScale },
            { locationFilter.getLastBestLocation() }
        )

        // ACTION_BATTERY_CHANGED is sticky, so the receiver fires right after registration and
        // batteryScale is filled before the first point is built.
        registerReceiver(batteryInfoReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(powerSaverReceiver, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        // Re-acquire the WakeLock on screen events and on Doze exit.
        registerReceiver(screenOnReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
        })

        // If the preference says updates were running, the process was restarted mid-trip and
        // state is restored. Otherwise, after 10 s, the start screen gets an error if no trip
        // exists and there is still no GPS fix.
        if (Utils.requestingLocationUpdates(this)) {
            restartService()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                if (tripId == null && !gpsFixMonitor.hasGpsFix()) {
                    handleError(
                        Throwable("Unable to determine your precise location. You may be inside a building. Please move outdoors for better accuracy."),
                        Intent(ACTION_TRIP_STARTED_BROADCAST)
                    )
                }
            }, 10_000)
        }

        // Fire-and-forget IO load of today's kill count. It is not tied to the service lifecycle,
        // so it can complete after onDestroy.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            killCount = KillLogger.getTodayKillCountForDate(this@PositionIntervalService)
        }
    }

    /**
     * Each command first promotes the service to the foreground, because callers using
     * startForegroundService require startForeground soon after. Only then is the intent action
     * dispatched.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        Utils.log("ACTION", action ?: "null")
        CommonUtils.Log(TAG, "onStartCommand: $action")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // The location service type is passed only on R and above; on Q the type argument
                // is 0.
                ServiceCompat.startForeground(
                    this,
                    FOREGROUND_ID,
                    notificationManager.buildLocalNotification(this, "Trip is Running"),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                    } else {
                        0
                    }
                )
            } catch (e: Exception) {
                // On S and above, a start from the background throws
                // ForegroundServiceStartNotAllowedException. It is only logged, and the action
                // below is still handled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    e is ForegroundServiceStartNotAllowedException
                ) {
                    CommonUtils.Log(TAG, "Cannot start foreground service from background")
                }
            }
        } else {
            startForeground(
                FOREGROUND_ID,
                notificationManager.buildLocalNotification(this, "Trip is Running")
            )
        }

        when (action) {
            Constants.ACTION_START_SERVICE -> {
                // The scheduled trip id travels as "param6". The default of -1 means an
                // unscheduled trip, stored as null in the start request.
                val scheduledTripId = intent!!.getIntExtra("param6", -1)
                scheduledId = if (scheduledTripId != -1) scheduledTripId else null
                startRemarks = intent.getStringExtra("trip_start_remarks")
                // The start path does not wait for an accurate location; the restart path passes
                // true instead.
                startLocationUpdates(false)
                CommonUtils.Log(TAG, "ACTION_START_SERVICE")
            }
            Constants.ACTION_STOP_SERVICE -> {
                stopForegroundService()
                CommonUtils.Log(TAG, "ACTION_STOP_SERVICE")
            }
            Constants.ACTION_RESTART_SERVICE -> {
                restartService()
                CommonUtils.Log(TAG, "ACTION_RESTART_SERVICE")
            }
            Constants.ACTION_STOP_TRIP -> {
                // The file path and the low-speed override are passed to stopTrip. The override
                // only matters when the measured speed falls between 0 and 0.15 Mbps.
                stopTrip(
                    intent?.getStringExtra(FILE_PATH),
                    intent!!.getBooleanExtra("endInlowSpeed", false)
                )
                CommonUtils.Log(TAG, "ACTION_STOP_TRIP")
            }
            else -> CommonUtils.Log(TAG, "ELSE_ACTION")
        }
        // START_STICKY lets the system recreate the service after a kill with a null intent. That
        // intent falls to the else branch, and recovery then comes from onCreate's
        // requestingLocationUpdates check.
        return START_STICKY
    }

    /**
     * The destroy is logged with the in-memory tripId. "Trip Killed" is recorded only when the
     * stored trip id is not -1, which endTrip sets after a confirmed end.
     */
    override fun onDestroy() {
        TripAuditLogger.log(
            tripId, TripAuditLogger.Event.SERVICE_STOPPED,
            detail = "onDestroy — tripId=$tripId"
        )
        super.onDestroy()
        if (Utils.getTripId(this) != -1) Utils.logEvent(this, "Trip Killed")
        unregisterReceiver(batteryInfoReceiver)
        unregisterReceiver(powerSaverReceiver)
        // Only this unregister is guarded. The battery and power-saver receivers are assumed to be
        // registered from onCreate.
        try { unregisterReceiver(screenOnReceiver) } catch (_: Exception) {}
        stopLocationUpdates()
        // The thread is quit here. startLocationManager starts a new one if it finds this one
        // dead.
        locationHandlerThread.quitSafely()
        compositeDisposable.dispose()
    }

    /**
     * Measures bandwidth first. Above 0.15 Mbps, for example 0.6, the trip ends. Between 0 and
     * 0.15, for example 0.08, the caller gets code 422 with "Low-speed internet: 0.08 Mbps" unless
     * endInLowSpeed forces the end. A speed of 0 or less returns code 500 with the no-network
     * text.
     */
    fun stopTrip(filePath: String?, endInLowSpeed: Boolean = false) {
        this.filePath = filePath

        Utils.checkInternetSpeed(this) { speed ->
            when {
                speed > 0.15 -> {
                    Utils.log(TAG, "High-speed internet: $speed Mbps")
                    fetchLastLocationAndEnd()
                }

                speed > 0.0 -> {
                    Utils.log(TAG, "Low-speed internet: $speed Mbps")
                    if (endInLowSpeed) {
                        fetchLastLocationAndEnd()
                    } else {
                        val resultIntent = Intent(ACTION_TRIP_STOPPED_BROADCAST)
                        val message = String.format(Locale.getDefault(), "Low-speed internet: %.2f Mbps", speed)
                        sendIntent(resultIntent, 422, message)
                    }
                }

                else -> {
                    Utils.log(TAG, "No network")
                    val resultIntent = Intent(ACTION_TRIP_STOPPED_BROADCAST)
                    sendIntent(resultIntent, 500, getString(R.string.no_network))
                }
            }
        }
    }

    /**
     * Asks the fused provider for its last location. A real result becomes the current fix and
     * ends the trip. A mock result, failure or null falls back to the filter's current fix, then
     * its last best fix. postEndTrip turns a remaining null into an error broadcast.
     */
    private fun fetchLastLocationAndEnd() {
        try {
            mFusedLocationClient!!.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    if (!CommonUtils.isMockLocation(task.result)) {
                        locationFilter.setCurrentLocation(task.result)
                        postEndTrip(task.result)
                    } else {
                        val currentLocation = locationFilter.getCurrentLocation() ?: locationFilter.getLastBestLocation()
                        postEndTrip(currentLocation)
                        Log.w(TAG, "Failed to get last location.")
                    }
                } else {
                    val currentLocation = locationFilter.getCurrentLocation() ?: locationFilter.getLastBestLocation()
                    postEndTrip(currentLocation)
                    Log.w(TAG, "Failed to get last location.")
                }
            }
        } catch (unlikely: SecurityException) {
            val currentLocation = locationFilter.getCurrentLocation() ?: locationFilter.getLastBestLocation()
            postEndTrip(currentLocation)
            Log.e(TAG, "Lost location permission: $unlikely")
        }
    }

    /**
     * The preference is cleared first so that a recreated service does not resume tracking. Then
     * the wake lock, both handlers, location updates, alarms, workers, watchdog, job and FCM topic
     * are released before the notification is removed and stopSelf ends the service.
     */
    fun stopForegroundService() {
        Log.i(TAG, "Stopping foreground service")
        Utils.setRequestingLocationUpdates(applicationContext, false)
        isProcessing = false

        if (wl?.isHeld == true) wl?.release()
        handlerLocationManager?.removeCallbacks(heartbeat)
        handlerLocationTimer.removeCallbacks(locationTimerRunnable)
        stopLocationUpdates()
        notificationManager.cancelAlarm(this)
        LocationWorker.stopSchedule(this)
        LocationUploadWorker.stop(this)
        stopWatchdog(this)
        JobSchedulerUtil.cancelJob(this)
        fcmSubscribe(false)
        notificationManager.removeAlarm()

        // STOP_FOREGROUND_REMOVE exists from API 24; older releases use the boolean overload with
        // the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
    }

    /**
     * Sets the location request parameters.
     * In power-saver mode balanced power accuracy is requested every 5 minutes,
     * otherwise high accuracy every 10 seconds. Without an explicit minimum distance,
     * MIN_ACCURACY is used on API 29+ and 100m below that.
     */
    private fun createLocationRequest(minaccurcay: Float? = null, waitForAccurateLocation: Boolean = true) {
        // Power saver is read once per call, so a mode change only takes effect at the next
        // request rebuild, for example after a trip starts. Updates are never faster than 2 s and
        // may be batched for up to 60 s.
        val isPowerSaveMode:Boolean = CommonUtils.isPowerSaverIntentAvailable(this)
        mLocationRequest = LocationRequest.Builder(
            if (isPowerSaveMode) Priority.PRIORITY_BALANCED_POWER_ACCURACY else Priority.PRIORITY_HIGH_ACCURACY,
            if (isPowerSaveMode) POWER_SAVER_UPDATE_INTERVAL_MS else UPDATE_INTERVAL_MS
        ).apply {
            setWaitForAccurateLocation(waitForAccurateLocation)
            setMinUpdateIntervalMillis(FASTEST_UPDATE_INTERVAL_MS)
            setGranularity(Granularity.GRANULARITY_FINE)
            setMaxUpdateDelayMillis(MAX_UPDATE_INTERVAL_MS)
            // postStartTrip passes the filter engine's minaccuracy here. Other callers get the
            // companion's mutable MIN_ACCURACY, in metres, on API 29 and above.
            setMinUpdateDistanceMeters(
                minaccurcay ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MIN_ACCURACY else 100f
            )
        }.build()
    }

    /**
     * Re-enables this component in case it was disabled, then builds a fresh callback and request
     * and registers them. A SecurityException skips the preference, the wake lock and the
     * heartbeat, but the revive alarm below is still scheduled.
     */
    private fun startLocationUpdates(initializeLocationManager: Boolean) {
        val componentName = ComponentName(this, PositionIntervalService::class.java)
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        try {
            mLocationCallback = buildLocationCallback()
            // True only on the restore path, where the provider is asked to hold back its first
            // delivery until it has an accurate fix.
            createLocationRequest(waitForAccurateLocation = initializeLocationManager)
            startLocationManager()
            Utils.log(TAG, "Location updates started")
            TripAuditLogger.log(tripId, TripAuditLogger.Event.SERVICE_STARTED, detail = "waitForAccurate=$initializeLocationManager powerSaver=${CommonUtils.isPowerSaverIntentAvailable(this)}")
            Utils.setRequestingLocationUpdates(applicationContext, true)
            if (wl?.isHeld == false) wl?.acquire()
            // Each call posts another heartbeat. stopForegroundService's removeCallbacks clears
            // every pending copy.
            handlerLocationManager?.postDelayed(heartbeat, ALARM_TIMEOUT.toLong())
        } catch (unlikely: SecurityException) {
            Log.e(TAG, "Lost location permission: $unlikely")
        }
        notificationManager.scheduleReviveAlarm(this)
    }

    /**
     * Starts location updates. Updates are handled by [mLocationCallback].
     */
    internal fun startLocationManager() {
        // Requires either the fine or the coarse location permission.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return

        // Recover a dead LocationThread before requesting updates on its looper.
        if (!locationHandlerThread.isAlive) {
            Log.w(TAG, "LocationThread is dead — restarting")
            locationHandlerThread = android.os.HandlerThread("LocationThread").also { it.start() }
        }

        // Callbacks run on LocationThread's looper, so the location callback runs off the main
        // thread. Its timer posts, however, go to the main looper.
        mFusedLocationClient?.requestLocationUpdates(
            mLocationRequest!!,
            mLocationCallback!!,
            locationHandlerThread.looper
        )

        // The watchdog is started again on every registration, including the re-registration after
        // a trip starts.
        startWatchdog(this)
    }
    internal fun stopLocationUpdates() {
        // Does nothing until a callback has been built, for example when stopForegroundService
        // runs before any start.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient?.removeLocationUpdates(mLocationCallback!!)
        }
        CommonUtils.Log(TAG, "Location updates stopped")
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var wakeupIntent: PendingIntent
    private val locationValidatior by lazy { LocationValidator(this) }

    /**
     * Runs after 60 s without a non-empty batch. It records the last best fix again only when the
     * comparison of the current raw fix with it, at 200 m or less, yields true. The last stored
     * row's motion must also be non-null and not GPS_TURNED_OFF; a null row or null motion skips
     * it.
     */
    private val locationTimerRunnable = Runnable {
        locationFilter.getLastBestLocation()?.let { lastLoc ->
            if (CommonUtils.isLessThanOrEqual(locationFilter.getCurrentLocation()?.distanceTo(lastLoc), 200F) == true) {
                val lastStored = dataManager.getLastLatLng()
                if (lastStored?.motion?.equals(GPS_TURNED_OFF, ignoreCase = true) == false) {
                    TripAuditLogger.log(tripId, TripAuditLogger.Event.TIMER_FALLBACK, lastLoc, "no GPS update in 60s — flushing last known fix")
                    // Not cached as currentLocation: this is a synthetic fallback fix.
                    prepareData(lastLoc, "Location")
                }
            }
        }
    }

    /**
     * The returned callback reads and writes service fields from LocationThread.
     */
    private fun buildLocationCallback(): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                // An empty batch only re-arms the 60 s fallback timer; nothing is recorded.
                if (locationResult.locations.isEmpty()) {
                    Utils.log(TAG, "LOCATION_NOT_FOUND")
                    // No fix — restart the 60s timer so we fall back to the last known
                    // stored location and keep streaming distance.
                    handlerLocationTimer.removeCallbacks(locationTimerRunnable)
                    handlerLocationTimer.postDelayed(locationTimerRunnable, 60_000L)
                    return
                }

                // Mock, power-saver and trust checks use only the newest fix of the batch. Only
                // the loop further down looks at every fix.
                locationResult.lastLocation?.let { latestLocation ->
                    Utils.log(TAG, "Location batch size=${locationResult.locations.size} last=${latestLocation.latitude},${latestLocation.longitude}")
                    TripAuditLogger.log(tripId, TripAuditLogger.Event.LOCATION_RECEIVED, latestLocation, "fixes=${locationResult.locations.size} acc=${latestLocation.accuracy}m")
                    // Keep the latest fix in the filter engine's queue
                    (locationFilter as? LocationFilterEngine)?.locationQueue?.add(latestLocation)
                    // Reset the 60s inactivity timer on every GPS update received
                    handlerLocationTimer.removeCallbacks(locationTimerRunnable)
                    handlerLocationTimer.postDelayed(locationTimerRunnable, 60_000L)
                    // Block any location flagged as mock/simulated.
                    if (CommonUtils.isMockLocation(latestLocation)) {
                        val mockMsg = getString(R.string.mock_location_not_allowed)
                        val resultIntent = if ((tripId ?: -1) != -1) {
                            Intent(ACTION_TRIP_HISTORY_BROADCAST)
                        } else {
                            Intent(ACTION_TRIP_STARTED_BROADCAST)
                        }
                        sendIntent(resultIntent, 500, mockMsg)
                        return
                    }
                    // In power-save mode an active trip is ended through postRemarks unless a call
                    // is already pending. In that case the return exits onLocationResult. No fix
                    // from this batch is recorded.
                    if (pm.isPowerSaveMode) {
                        val powerSavingMsg = getString(R.string.power_saving_mode_enabled)
                        val resultIntent = if ((tripId ?: -1) != -1) {
                            Intent(ACTION_TRIP_HISTORY_BROADCAST)
                        } else {
                            Intent(ACTION_TRIP_STARTED_BROADCAST)
                        }
                        sendIntent(resultIntent, 500, powerSavingMsg)
                        tripId?.let { if(!isProcessing) {
                            postRemarks(this@PositionIntervalService, it, powerSavingMsg, latestLocation,)
                        } else {
                            return
                        } }
                    } else {
                        // Checks the fix together with the device IP address. An untrusted result
                        // broadcasts the mock-location message and drops the batch.
                        val isTrusted = locationValidatior.isLocationTrustworthy(
                            latestLocation,
                            NetworkUtils.getIPAddress(true)
                        )
                        if(!isTrusted) {
                            broadcastError(getString(R.string.mock_location_not_allowed))
                            return
                        }
                        // A fix is stale when its elapsed-realtime stamp is over 70 s old. A fix
                        // taken 80 s ago is skipped, while one from 5 s ago goes on.
                        for (location: Location in locationResult.locations) {
                            // Skip fixes older than 70 seconds.
                            if (android.os.SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos > 70_000_000_000L) {
                                continue
                            }
                            // With no trip, the first fresh fix goes to onNewLocation, which
                            // starts the trip, and the rest of the batch is ignored.
                            if (!isProcessing && (tripId == null || tripId == -1)) {
                                onNewLocation(location)
                                return
                            }
                            // The comparison must run before setCurrentLocation below, because it
                            // measures the fix against the previous current location.
                            val isBetterLocation = locationFilter.isBetterLocation(location, locationFilter.getCurrentLocation())
                            // Always snapshot raw GPS for timer-fallback, regardless of isBetterLocation result.
                            locationFilter.setCurrentLocation(Location(location))
                            if (isBetterLocation) {
                                onNewLocation(location)
                            }
                        }
                    }
                }
            }

            /**
             * Logs signal loss, then, at most once per 500 ms, checks whether location services
             * are switched off. If so, one GPS_TURNED_OFF point is written from the last best fix
             * and the current fix is cleared. The next point then receives GPS_TURNED_ON in
             * prepareData.
             */
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)

                if (!locationAvailability.isLocationAvailable) {
                    TripAuditLogger.log(tripId, TripAuditLogger.Event.GPS_SIGNAL_LOST, locationFilter.getLastBestLocation(), "FLP reports isLocationAvailable=false")
                }

                if (!GpsActionisDoneOnce) {
                    GpsActionisDoneOnce = true
                    handlerLocationTimer.postDelayed({ GpsActionisDoneOnce = false }, 500)
                    val lastBestLocation = locationFilter.getLastBestLocation()

                    if (!Utils.isLocationEnabled(this@PositionIntervalService)) {
                        val storedLatLng = dataManager.getLastLatLng()
                        if (storedLatLng != null && storedLatLng.motion?.equals(GPS_TURNED_OFF, ignoreCase = true) == false && lastBestLocation != null) {
                            CommonUtils.Log(TAG, "GPS TURNED OFF $lastBestLocation")
                            TripAuditLogger.log(tripId, TripAuditLogger.Event.GPS_TURNED_OFF, lastBestLocation)
                            prepareData(lastBestLocation, GPS_TURNED_OFF)
                            locationFilter.setCurrentLocation(null)
                        }
                    }
                }
            }

            // Appends a fix to a per-trip CSV file in the app's external files directory.
            private fun saveDebugLog(location: Location, tripId: Int, accurate: Boolean) {
                try {
                    // Returns quietly when external storage is not available.
                    val externalFilesDir = applicationContext.getExternalFilesDir(null) ?: return
                    // Trip 42 with an accurate fix writes to ixvator_42_acc.csv, otherwise to
                    // ixvator_42_inc.csv.
                    val file = File(externalFilesDir, "ixvator_" + tripId + "_" + (if (accurate) "acc" else "inc") + ".csv")
                    val isNewFile = !file.exists()
                    // A new file is opened in overwrite mode and gets the header; an existing one
                    // is appended to.
                    FileWriter(file, !isNewFile).use { writer ->
                        if (isNewFile) {
                            writer.append("Time,Lat,Lng,GPSAccuracy,Velocity,BatteryLevel\n")
                        }
                        writer.append("${location.time},${location.latitude},${location.longitude},${location.accuracy},${location.speed},${batteryScale * 100}%\n")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val batteryInfoReceiver = object : BroadcastReceiver() {
        // Level 45 with scale 100 gives 0.45, logged as "Battery: 45.0%".
        override fun onReceive(ctxt: Context, intent: Intent) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            batteryScale = level.toFloat() / scale.toFloat()
            Utils.log(TAG, "Battery: ${(batteryScale * 100)}%")
        }
    }

    /**
     * Refreshes the WakeLock on screen-on and user-present events, and re-acquires it
     * when the device leaves Doze.
     */
    private val screenOnReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_USER_PRESENT -> {
                    // acquire() without a timeout, so the lock stays held until
                    // stopForegroundService releases it.
                    if (wl?.isHeld == false) wl?.acquire()
                    Utils.log(TAG, "Screen event: ${intent.action} — WakeLock refreshed")
                }
                PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED -> {
                    // pm.isDeviceIdleMode == false means we just exited Doze
                    if (!pm.isDeviceIdleMode) {
                        if (wl?.isHeld == false) wl?.acquire()
                        Utils.log(TAG, "Doze exit — WakeLock reacquired")
                    }
                }
            }
        }
    }

    /**
     * Switching power saver on during an active trip with a known best fix ends the trip through
     * postRemarks. Switching it off does nothing here.
     */
    private val powerSaverReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            if (intent.action == PowerManager.ACTION_POWER_SAVE_MODE_CHANGED) {
                if (pm.isPowerSaveMode){
                    var currentLocation = locationFilter.getLastBestLocation()
                    currentLocation?.let { loc->
                        tripId?.let { tripId -> postRemarks(this@PositionIntervalService, tripId,  getString(R.string.power_saving_mode_enabled), loc) }
                    }
                    Log.d(TAG, "Power saving mode enabled")
                }
            }
        }
    }

    /**
     * Restores an interrupted trip. The trip id is re-read from preferences, and -1 means there is
     * nothing to restore. Otherwise recovery is logged, the kill count is raised, and database
     * rows are replayed on an IO thread before updates resume with waitForAccurateLocation set to
     * true.
     */
    fun restartService() {
        if (isRestoring) return
        isRestoring = true

        tripId = Utils.getTripId(applicationContext)
        if (tripId == -1) {
            // No active trip.
            isRestoring = false
            return
        }

        TripTrackingContext.markRecovery("SERVICE_RESTART")
        TripAuditLogger.log(tripId, TripAuditLogger.Event.SERVICE_RESTARTED, detail = "after OS kill")
        TripAuditLogger.log(tripId, TripAuditLogger.Event.RECOVERY_ENTERED, detail = "reason=SERVICE_RESTART")
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            KillLogger.log(this@PositionIntervalService)
        }
        // Incremented in memory right away, while KillLogger.log persists the kill on its own
        // coroutine.
        killCount += 1
        Utils.log(TAG, "Trip restarting — tripId=$tripId killCount=$killCount")

        // Restore the trip state from the local database on an IO thread, then resume tracking.
        io.reactivex.Single.just(AppDatabase.getAnalyticsDatabase(this))
            .subscribeOn(Schedulers.io())
            .subscribe({ db ->
                try {
                    if (tripId != null && tripId != -1) {
                        // Restore from the pending DB rows; fall back to the last stored row
                        // when none are pending.
                        val pendingFromDb = db.analyticsDao().getAllPendingData(tripId!!)
                        if (pendingFromDb.isNotEmpty()) {
                            // Each row in turn overwrites lastLatLng, the last best fix and the
                            // last insert id, so after the loop they hold the final row. Every row
                            // is also re-queued for upload.
                            pendingFromDb.forEach { entity ->
                                val restored = LatLngResponse(
                                    entity.lng ?: 0.0, entity.lat ?: 0.0,
                                    entity.userId, entity.orgId, entity.tripId,
                                    entity.dateTime, entity.dateTime, null,
                                    entity.address, entity.bearing, entity.speed, entity.motion,
                                    entity.accuracy, entity.battery, entity.deviceStatus,
                                    entity.detectedActivity, entity.cumulativeDistance
                                )
                                // Every restored coordinate sets lastLatLng so the accumulator
                                // and bridge point track the last known location.
                                dataManager.setLastLatLng(restored)
                                // The rebuilt fix gets the current elapsed-realtime rather than
                                // the row's time. Missing coordinates become 0.0 and missing
                                // accuracy 0.
                                locationFilter.setLastBestLocation(Location("gps").apply {
                                    latitude = entity.lat ?: 0.0
                                    longitude = entity.lng ?: 0.0
                                    accuracy = entity.accuracy?.toFloat() ?: 0f
                                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                })
                                dataManager.setLastInsertId(entity.sId)
                                dataManager.getLocations().add(restored)
                            }
                        } else {
                            // With nothing pending, only the last stored row seeds the distance
                            // state. It is not queued, so it is not sent again.
                            val lastLocation = db.analyticsDao().getLastLocation(tripId!!)
                            lastLocation?.let {
                                val restored = LatLngResponse(
                                    it.lng ?: 0.0, it.lat ?: 0.0,
                                    it.userId, it.orgId, it.tripId,
                                    it.dateTime, it.dateTime, null,
                                    it.address, it.bearing, it.speed, it.motion,
                                    it.accuracy, it.battery, it.deviceStatus,
                                    it.detectedActivity, it.cumulativeDistance
                                )
                                dataManager.setLastLatLng(restored)
                                locationFilter.setLastBestLocation(Location("gps").apply {
                                    latitude = it.lat ?: 0.0
                                    longitude = it.lng ?: 0.0
                                    accuracy = it.accuracy?.toFloat() ?: 0f
                                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                })
                                dataManager.setLastInsertId(it.sId)
                            }
                        }

                        Utils.log(TAG, "Trip restored — pending=${dataManager.getLocations().size}")
                        startLocationUpdates(true)
                    } else {
                        startLocationUpdates(true)
                    }
                } finally {
                    // The flag is cleared whether or not the restore threw, so later fixes and
                    // restarts are not blocked.
                    isRestoring = false
                }
            }, { e ->
                isRestoring = false
                Utils.log(TAG, "restartService DB restore failed: $e")
                startLocationUpdates(true)
            }).addTo(compositeDisposable)
    }

    /**
     * Fixes are dropped while a restore or an API call is pending. With no trip, the fix starts
     * one. Otherwise the filter engine decides whether the fix is recorded, and both outcomes are
     * written to the audit log.
     */
    private fun onNewLocation(location: Location) {
        if (isRestoring) return
        Log.i(TAG, "New location: $location")
        // isProcessing guard: suppress coordinates while a trip API call is in flight
        if (isProcessing) return
        if (tripId == null || tripId == -1) {
            postStartTrip(location)
        } else {
            if (locationFilter.filterAndAddLocation(location)) {
                TripTrackingContext.recordModeFromLocation(location)
                prepareData(location)
                TripAuditLogger.log(tripId, TripAuditLogger.Event.LOCATION_ACCEPTED, location, "mode=${TripTrackingContext.describe(location)} cumDist=${(dataManager as? TripDataManager)?.getLastLatLng()?.cumulativeDistance}")
            } else {
                TripAuditLogger.log(tripId, TripAuditLogger.Event.LOCATION_REJECTED, location, "mode=${TripTrackingContext.describe(location)} acc=${location.accuracy}m")
            }
        }
    }

    /**
     * Records one point and broadcasts it. event is null for normal points, "Location" for the
     * timer fallback and GPS_TURNED_OFF for the availability check. The last best fix moves only
     * at the end, so the distance delta is always measured from the previous recorded point.
     */
    private fun prepareData(location: Location, event: String? = null) {

        // Distance from the last accepted fix to this one.
        val prevDistance = locationFilter.computeSafeDistanceDelta(locationFilter.getLastBestLocation(), location)

        val dataBaseColumnData = dataManager.getDataBaseColumnData(location, "N/A", event, prevDistance, "SERVICE")

        // The row is inserted for any tripId except -1, including null.
        if (tripId == null || tripId != -1) {
            dataManager.insertLocation(dataBaseColumnData)
        }

        // The first point after a GPS_TURNED_OFF row is marked GPS_TURNED_ON in the broadcast and
        // the queue. The database row keeps its own computed motion.
        val motion = if (dataManager.getLastLatLng() != null && dataManager.getLastLatLng()?.motion == GPS_TURNED_OFF) GPS_TURNED_ON else dataBaseColumnData.motion

        val latLng = LatLngResponse(
            dataBaseColumnData.lng ?: 0.0,
            dataBaseColumnData.lat ?: 0.0,
            dataBaseColumnData.userId,
            dataBaseColumnData.orgId,
            dataBaseColumnData.tripId,
            dataBaseColumnData.dateTime,
            dataBaseColumnData.dateTime,
            null,
            dataBaseColumnData.address,
            dataBaseColumnData.bearing,
            dataBaseColumnData.speed,
            motion,
            dataBaseColumnData.accuracy,
            dataBaseColumnData.battery,
            dataBaseColumnData.deviceStatus,
            dataBaseColumnData.detectedActivity,
            dataBaseColumnData.cumulativeDistance
        )

        dataManager.setLastLatLng(latLng)
        CommonUtils.Log(TAG, latLng.toString())
        dataManager.getLocations().add(latLng)
        // Batch of 10 reached — schedule a one-time upload instead of posting here.
        if (dataManager.getLocations().size >= 10) {
            LocationUploadWorker.scheduleOneTime(applicationContext)
        }

        // Broadcast to UI
        val localIntent = Intent(ACTION_BROADCAST)
        localIntent.putExtra(EXTRA_LOCATION, latLng)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(localIntent)

        // The reference position moves only after the point has been stored and queued.
        locationFilter.setLastBestLocation(location)

        if (VersionUtils.isAfter33())
            notificationManager.updateNotification(FOREGROUND_ID, "Trip is running")
    }

    /**
     * Builds the start request from the first fix and posts it. On success, the stored points are
     * replaced with a start point and the background jobs are scheduled. Location updates are then
     * re-registered with the filter engine's minimum distance.
     */
    private fun postStartTrip(location: Location) {
        val date = Utils.getCurrentDateTime("yyyy-MM-dd")

        val addressObject = Utils.getAddressObject(
            location.latitude,
            location.longitude,
            applicationContext
        )
        val address = addressObject?.getAddressLine(0)
        val city = addressObject?.adminArea ?: getString(R.string.n_a)
        val subLocality = addressObject?.locality ?: getString(R.string.n_a)

        // Speed is converted from m/s to km/h: 5 m/s becomes 18.0 km/h, above STOP_SPEED, so
        // "In-Motion" is sent. 0.5 m/s becomes 1.8 km/h, which is "Static".
        val speed = CommonUtils.roundTo(location.speed.toDouble() * 3600 / 1000, 2)

        val startTripRequest = StartTripRequest(
            location.latitude.toString(),
            location.longitude.toString(),
            address,
            date,
            scheduledId,
            city,
            subLocality,
            (Build.MANUFACTURER + "_" + Build.MODEL),
            CommonUtils.getUniqueDeviceId(this),
            if (speed > STOP_SPEED) "In-Motion" else "Static",
            speed,
            "${batteryScale * 100}%",
            location.accuracy.toDouble(),
            startRemarks
        )

        val resultIntent = Intent(ACTION_TRIP_STARTED_BROADCAST)

        // Guard against duplicate simultaneous API calls (multiple callbacks fire in rapid succession)
        isProcessing = true

        // Safety valve: if the API hangs without calling onNext/onError/onComplete,
        // force-release the lock so the service is never permanently suppressed
        Handler(Looper.getMainLooper()).postDelayed({
            // Clears the flag only if it is still set 10 s after posting, whatever happened to the
            // request in between.
            if (isProcessing) {
                Log.w(TAG, "postStartTrip timeout — force-releasing isProcessing lock")
                isProcessing = false
            }
        }, 10_000)

        MyRetrofit.getRetrofit(applicationContext)!!
            .startTrip(startTripRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                isProcessing = false
                // A response without a trip id leaves tripId null, and preferences are not
                // updated.
                tripId = response?.data?.trip?.tripId
                tripId?.let { Utils.setTripId(applicationContext, it) }
                TripAuditLogger.log(tripId, TripAuditLogger.Event.TRIP_STARTED, location, "server assigned tripId=$tripId")
                MySharedPrefrences.setKey(applicationContext, TRIP_START_TIME_KEY, response?.data?.trip?.tripStartDateTime)
                MySharedPrefrences.setKey(applicationContext, "reasons", "")

                Utils.setStartTime(
                    applicationContext,
                    response?.data?.trip?.tripStartDateTime
                )
                // Once the stored points are cleared, record the start point of the new trip.
                dataManager.deleteAll(object : OnSuggestionClick {
                    override fun onClick(address: String?) {
                        val startData = dataManager.getDataBaseColumnData(location, address ?: "N/A", null, 0.0, "SERVICE")
                        dataManager.insertLocation(startData)
                    }
                })

                resultIntent.putExtra(EXTRA_RESPONSE_CODE, response?.code)
                resultIntent.putExtra(EXTRA_RESPONSE_MESSAGE, response?.message)

                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(resultIntent)
                JobSchedulerUtil.scheduleJob(this)
                LocationWorker.schedule(this)
                LocationUploadWorker.schedule(this)
                if (MySharedPrefrences.getIntegerKey(this, "trip_end_notification") == 1) notificationManager.getShiftDetails()
                fcmSubscribe(true)
                // Updates are re-registered so the new request, with the filter's minaccuracy as
                // minimum distance, takes effect. The watchdog is also restarted inside
                // startLocationManager.
                stopLocationUpdates()
                createLocationRequest((locationFilter as? LocationFilterEngine)?.minaccuracy, waitForAccurateLocation = true)
                startLocationManager()

            }, { error ->
                isProcessing = false
                handleError(error, resultIntent)
            }).addTo(compositeDisposable)
    }

    /**
     * Fails fast with code 500 when offline or without a location. When points are still queued,
     * the server history is fetched first so that only rows after the last uploaded one go into
     * the end request.
     */
    fun postEndTrip(location: Location?) {
        if (!Utils.isNetworkConnected(this)) {
            val resultIntent = Intent(ACTION_TRIP_STOPPED_BROADCAST)
            sendIntent(resultIntent, 500, getString(R.string.no_network))
            return
        }
        if (location == null) {
            val resultIntent = Intent(ACTION_TRIP_STOPPED_BROADCAST)
            sendIntent(resultIntent, 500, "Unable to determine your precise location. You may be inside a building. Please move outdoors for better accuracy.")
            return
        }
        isTripend = true
        if (dataManager.getLocations().isNotEmpty()) {
            getLocationHistory(location)
        } else {
            endTrip(location, dataManager.getLocations())
        }
        if (dataManager is TripDataManager) {
        }
    }

    /**
     * The last element of the server's history is taken as the newest point already uploaded.
     */
    private fun getLocationHistory(location: Location?) {
        val resultIntent = Intent(ACTION_TRIP_STOPPED_BROADCAST)
        MyRetrofit.getRetrofit(this)!!.getTripHistory(tripId)!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                val locationId = response?.data?.lastOrNull()
                fetchLocationAfter(locationId, location)
            }, { error ->
                handleError(error, resultIntent)
            }).addTo(compositeDisposable)
    }

    /**
     * With no uploaded record, the trip ends with the in-memory queue. Otherwise the queue is
     * replaced with the database rows captured after that record, and endTrip runs on the IO
     * thread, since no observeOn is applied.
     */
    private fun fetchLocationAfter(lastRecord: TripMapLatLngResponse?, location: Location?) {
        if (lastRecord == null) {
            endTrip(location, dataManager.getLocations())
            return
        }

        Single.just(AppDatabase.getAnalyticsDatabase(this))
            .subscribeOn(Schedulers.io())
            .subscribe({ db ->
                if (tripId != null && tripId != -1) {
                    // capturedOnMobile is asserted non-null. A null value throws, and the error
                    // branch reports it as a stop failure.
                    val records = db.analyticsDao().getAllPendingData(tripId!!, lastRecord.capturedOnMobile!!)
                    dataManager.getLocations().clear()
                    records.forEach {
                        dataManager.getLocations().add(
                            LatLngResponse(
                                it.lng ?: 0.0, it.lat ?: 0.0,
                                it.userId, it.orgId, it.tripId,
                                it.dateTime, it.dateTime, null,
                                it.address, it.bearing, it.speed, it.motion,
                                it.accuracy, it.battery, it.deviceStatus,
                                it.detectedActivity, it.cumulativeDistance
                            )
                        )
                    }
                }
                endTrip(location, dataManager.getLocations())
            }, { error ->
                handleError(error, Intent(ACTION_TRIP_STOPPED_BROADCAST))
            }).addTo(compositeDisposable)
    }

    /**
     * Collects the end fix's address, speed and start time, works out the total distance and posts
     * the end request. Only a confirmed end resets the stored trip id and stops the service. A
     * failure keeps the trip running and reports the error.
     */
    private fun endTrip(location: Location?, locations: List<LatLngResponse>) {

        val addressObject = Utils.getAddressObject(
            location!!.latitude,
            location.longitude,
            applicationContext
        )
        val address = addressObject?.getAddressLine(0)
        val city: String = addressObject?.adminArea?: getString(R.string.n_a)
        val subLocality: String = addressObject?.locality?: getString(R.string.n_a)

        val speed: Double = CommonUtils.roundTo(location.speed.toDouble() * 3600 / 1000, 2)
        // The start time saved from the start response is preferred, falling back to Utils' stored
        // start time.
        var startTime = MySharedPrefrences.getStringKey(applicationContext, TRIP_START_TIME_KEY)

        if (startTime.isNullOrEmpty()) {
            startTime = Utils.getStartTime(this)
        }

        if(tripId == null){
            tripId = Utils.getTripId(applicationContext)
        }

        // Cumulative distance: the in-memory accumulator, else the last stored DB row,
        // plus the gap from the last accepted fix to the end location.
        val rawLastLocation = locationFilter.getLastBestLocation()
        val storedLatLng = dataManager.getLastLatLng()
        // The order is the last stored point's distance, then the last database row, then 0.0. Say
        // 1520.0 m is accumulated and the last best fix is 35.4 m from the end fix: the request
        // carries 1555.4.
        var cumulativeDistance = storedLatLng?.cumulativeDistance

        // Fallback: read the last persisted cumulativeDistance from the DB
        if (cumulativeDistance == null) {
            val database = AppDatabase.getAnalyticsDatabase(applicationContext)
            // This database read runs on whatever thread called endTrip.
            val lastDbLocation = database.analyticsDao().getLastLocation(tripId ?: -1)
            cumulativeDistance = lastDbLocation?.cumulativeDistance
        }

        val accumulatedDistance: Double = cumulativeDistance ?: 0.0
        val roundedCumulativeDistance = if (rawLastLocation != null) {
            CommonUtils.roundTo(rawLastLocation.distanceTo(location) + accumulatedDistance, 2)
        } else {
            // No accepted fix to measure from — keep the accumulated distance.
            CommonUtils.roundTo(accumulatedDistance, 2)
        }

        val endTripRequest = EndTripRequest(
            tripId.toString(),
            location.latitude.toString(),
            location.longitude.toString(),
            address,
            tripId.toString() + ".jpg",
            startTime,
            Utils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"),
            null,
            locations,
            city,
            subLocality,
            if (speed > STOP_SPEED) "In-Motion" else "Static",
            speed,
            "${batteryScale * 100}${
                if (pm.isPowerSaveMode) " - Trip End Power Saver" else "%"
            }",
            location.accuracy.toDouble(),
            roundedCumulativeDistance,
            filePath,
            "Kill Count : $killCount"
        )


        // Blocks point recording until the call finishes. Both the success and the error callbacks
        // clear it.
        isProcessing = true
        val resultIntent = Intent(ACTION_TRIP_STOPPED_BROADCAST)

        MyRetrofit.getRetrofit(applicationContext)!!.endTrip(endTripRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                tripId?.let {
                    // Marks this trip's stored rows through updateStatus on an IO thread,
                    // independent of the broadcast below.
                    Single.just(AppDatabase.getAnalyticsDatabase(applicationContext))
                        .subscribeOn(Schedulers.io())
                        .subscribe { db -> db.analyticsDao().updateStatus(it) }
                        .addTo(compositeDisposable)
                }

                TripAuditLogger.log(tripId, TripAuditLogger.Event.TRIP_ENDED, location, "server confirmed end tripId=$tripId")
                isProcessing = false
                isTripend = false
                Utils.showToast(applicationContext, response?.message)
                // The stored id is set to -1 before stopping, so onDestroy will not log "Trip
                // Killed" for a completed trip.
                Utils.setTripId(applicationContext, -1)
                stopForegroundService()
                ForegroundWorker.stopSchedule(applicationContext)

                resultIntent.putExtra(EXTRA_RESPONSE_CODE, response?.code)
                resultIntent.putExtra(EXTRA_RESPONSE_MESSAGE, response?.message)

                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(resultIntent)
            }, { error ->
                isProcessing = false
                handleError(error, resultIntent)
            }).addTo(compositeDisposable)
    }

    /**
     * Every error becomes a broadcast on the given intent. HTTP errors are parsed from the body,
     * IO errors map to the server-error text when a network is present and to the no-network text
     * otherwise, and anything else sends its own message. All of these use code 500 except a
     * forced login, which uses 402.
     */
    fun handleError(t: Throwable, intent: Intent) {
        when (t) {
            is HttpException -> showError(this, t.response()?.errorBody(), intent)
            is IOException -> {
                val message =
                    if (Utils.isNetworkConnected(this)) getString(R.string.server_error) else getString(
                        R.string.no_network
                    )
                sendIntent(intent, 500, message)
            }

            else -> sendIntent(intent, 500, t.message)
        }
    }

    /**
     * A String message is sent as it is; a list message is joined one item per line, so ["a","b"]
     * becomes "a\nb". Any parse failure, including a null body that Gson reads as null, ends in
     * the catch branch with the generic server error.
     */
    private fun showError(context: Context, body: ResponseBody?, intent: Intent) {
        try {
            val gson = GsonBuilder().create()
            val jsonResponse = body?.string() ?: Gson().toJson(body)
            val data = gson.fromJson(jsonResponse, ErrorResponse::class.java)
            val responseCode = if (data.isForceLogin) 402 else 500
            val message: String = when (data.message) {
                is String -> data.message as String
                is List<*> -> (data.message as List<*>).joinToString("\n") { it.toString() }.trim()
                else -> context.getString(R.string.server_error)
            }
            sendIntent(intent, responseCode, message)
        } catch (e: Exception) {
            sendIntent(intent, 500, context.getString(R.string.server_error))
        }
    }

    /**
     * Every call is recorded as an "Error" event before the code and message are attached and the
     * intent is broadcast.
     */
    private fun sendIntent(intent: Intent, code: Int, message: String?) {
        Utils.logEvent(this, "Error ${intent.action}: $message")
        intent.putExtra(EXTRA_RESPONSE_CODE, code)
        intent.putExtra(EXTRA_RESPONSE_MESSAGE, message)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    inner class LocalBinder : Binder() {
        /**
         * Returns the running instance, so bound clients can call its public methods directly.
         */
        val service: PositionIntervalService
            get() = this@PositionIntervalService
    }

    // Broadcasts an error message to the trip history screen while a trip is active,
    // otherwise to the trip start screen.
    private fun broadcastError(msg: String) {
        val intent = if ((tripId ?: -1) != -1) {
            Intent(ACTION_TRIP_HISTORY_BROADCAST)
        } else {
            Intent(ACTION_TRIP_STARTED_BROADCAST)
        }
        sendIntent(intent, 500, msg)
    }

    /**
     * Unlike prepareData, which sends a LatLngResponse, this puts the raw current Location, or
     * null, under the same EXTRA_LOCATION key.
     */
    fun broadCastLastLocation() {
        val localIntent = Intent(ACTION_BROADCAST)
        localIntent.putExtra(EXTRA_LOCATION, locationFilter.getCurrentLocation())
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(localIntent)
    }

    /**
     * On API 26 and above the watchdog is started as a foreground service.
     */
    fun startWatchdog(context: Context) {
        val intent = Intent(context.applicationContext, WatchdogService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.applicationContext.startForegroundService(intent)
        } else {
            context.applicationContext.startService(intent)
        }
    }

    fun stopWatchdog(context: Context) {
        val intent = Intent(context.applicationContext, WatchdogService::class.java)
        intent.action = "ACTION_STOP_WATCHDOG"
        context.applicationContext.stopService(intent)
    }

    /**
     * Retries a failed subscribe or unsubscribe after 5, 10 and then 15 s. When a fourth attempt
     * also fails, the counter goes back to 0 and the else branch runs.
     */
    private fun fcmSubscribe(subscribe: Boolean) {
        if (subscribe) {
            FirebaseMessaging.getInstance().subscribeToTopic(KEY_AUTO_TRIP)
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful && fcmRetryCount < 3) {
                        CommonUtils.Log("FCM", "Subscribe failed: ${task.exception}")
                        fcmRetryCount++
                        Handler(Looper.getMainLooper()).postDelayed(
                            { fcmSubscribe(true) },
                            (fcmRetryCount * 5000).toLong()
                        )
                    } else {
                        fcmRetryCount = 0
                        CommonUtils.Log("FCM", "Subscribed to $KEY_AUTO_TRIP")
                    }
                }
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(KEY_AUTO_TRIP)
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful && fcmRetryCount < 3) {
                        fcmRetryCount++
                        Handler(Looper.getMainLooper()).postDelayed(
                            { fcmSubscribe(false) },
                            (fcmRetryCount * 5000).toLong()
                        )
                    } else {
                        fcmRetryCount = 0
                        CommonUtils.Log("FCM", "Unsubscribed from $KEY_AUTO_TRIP")
                    }
                }
        }
    }


    /**
     * Ends the trip using the last best fix, or the given location when there is none. The
     * notification with the remark is sent right away, without waiting for the end call.
     */
    private fun postRemarks(
        context: Context,
        tripID: Int,
        remark: String,
        location: Location
    ) {
        val lastKnownLocation = locationFilter.getLastBestLocation()
        postEndTrip(lastKnownLocation ?: location)
        CommonUtils.sendNotification(context, remark)
    }
    companion object {
        /**
         * Process-wide and never persisted, so it resets to false whenever the process is
         * recreated.
         */
        private var userIntended = false
        fun isUserIntended() = userIntended
        fun setUserIntended(intended: Boolean) { userIntended = intended }
        /**
         * These are mutable process-wide values. MIN_ACCURACY is read as the minimum update
         * distance, in metres, in createLocationRequest.
         */
        var UPPER_LIMIT = 400F
        var MIN_ACCURACY = 100F
        var CHECK_DISTANE:Boolean = true
        /**
         * Prefix for all the local broadcast actions and extra keys below.
         */
        private const val PACKAGE_NAME = "com.ixvator.hrms"
        /**
         * Heartbeat period in milliseconds, converted to Long where it is posted.
         */
        const val ALARM_TIMEOUT = 20_000
        /**
         * Compared against speed in km/h: 3.0 km/h or less is reported as "Static".
         */
        const val STOP_SPEED = 3.0
        const val KEY_AUTO_TRIP = "auto_trip"
        private const val TRIP_START_TIME_KEY = "trip_start_time"
        const val FILE_PATH = "file_path"

        const val ACTION_START_FOREGROUND_SERVICE =
            "ACTION_START_FOREGROUND_SERVICE"
        const val ACTION_RESTART_FOREGROUND_SERVICE =
            "ACTION_RESTART_FOREGROUND_SERVICE"
        const val ACTION_STOP_ACTIVITY = "ACTION_STOP_ACTIVITY"
        const val ACTION_STOP_TRIP = "ACTION_STOP_TRIP"

        // Broadcast receiver intent filters
        const val TRANSITIONS_RECEIVER_ACTION = "com.ixvator.TRANSITIONS_RECEIVER_ACTION"

        const val ACTION_BROADCAST = "$PACKAGE_NAME.broadcast"
        const val ACTION_TRIP_HISTORY_BROADCAST = "$PACKAGE_NAME.history"
        const val ACTION_TRIP_STARTED_BROADCAST = "$PACKAGE_NAME.start"
        const val ACTION_TRIP_STOPPED_BROADCAST = "$PACKAGE_NAME.end"
        const val EXTRA_LOCATION = "$PACKAGE_NAME.location"
        const val EXTRA_RESPONSE_CODE = "$PACKAGE_NAME.responsecode"
        const val EXTRA_RESPONSE_MESSAGE = "$PACKAGE_NAME.response"

        // The desired interval for location updates. Inexact. updates may be more or less frequent.
        private const val UPDATE_INTERVAL_MS: Long = 10000L // 10 Seconds

        // The fastest rate for active location updates. Updates will never be more frequent
        // than this value, but they may be less frequent.
        private const val FASTEST_UPDATE_INTERVAL_MS: Long = 2000L // 2 Seconds

        /**
         * Used in place of UPDATE_INTERVAL_MS whenever createLocationRequest sees power saver.
         */
        private const val POWER_SAVER_UPDATE_INTERVAL_MS: Long = 300000L // 5 Minutes

        /**
         * The max time before batched results are delivered by location services. Results may be
         * delivered sooner than this interval.
         */
        private const val MAX_UPDATE_INTERVAL_MS: Long = 60000L * 1 // 1 minutes

        // Persistent foreground notification ID. Must be a non-zero positive integer.
        private const val FOREGROUND_ID = 100

        const val GPS_TURNED_OFF = "Gps Turned Off"
        const val GPS_TURNED_ON = "Gps Turned On"

        /**
         * Equals the literal batch size of 10 used in prepareData.
         */
        const val UPLOAD_TRIGGER_THRESHOLD = 10

        /**
         * Maps degrees to a compass point in 22.5° sectors, two sectors per direction. 100° gives
         * sector 4, "E", and 350° gives sector 15, "N". A value of 360° or more yields an empty
         * direction. The result also includes the raw value, for example "100.0 ° E".
         */
        fun getDirectionFromDegrees(degrees: Float): String {
            val direction = when ((degrees / 22.5f).toInt()) {
                0, 15 -> "N"
                1, 2 -> "NE"
                3, 4 -> "E"
                5, 6 -> "SE"
                7, 8 -> "S"
                9, 10 -> "SW"
                11, 12 -> "W"
                13, 14 -> "NW"
                else -> ""
            }
            return "$degrees \u00B0 $direction"
        }
    }
}
