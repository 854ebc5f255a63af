/*
 * Decides from device location whether the user has entered or left any configured landmark area
 * and, once the same crossing is seen on two readings, records a clock-in or clock-out with the
 * server. GeoFenceHelper lazily builds a LocationRepository and a MyLocationManager. A Location
 * reaches checkGeofence, which publishes it and passes it to checkLocationInside. That step drops
 * weak-accuracy and mock readings, measures the position against every landmark, and keeps its
 * state between calls in shared-preference keys. A confirmed crossing goes through a cooldown to
 * triggerGeofence, which flips "is_inside", notifies the user and queues markPunch; a punch that
 * fails on the network can be kept offline for a worker to send later.
 */
package com.ixvator.hrms.geofencing

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Environment
import android.os.HandlerThread
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvator.base.Constants
import com.ixvator.base.database.OfflinePunchData
import com.ixvator.base.pojo.ClockInRequestModel
import com.ixvator.base.pojo.ErrorResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.SplashActivity
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.receivers.GeofencingAlarmReceiver
import com.ixvator.hrms.receivers.OfflinePunchWorker
import com.ixvator.hrms.utils.GeofencingTaskQueueManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import retrofit2.HttpException
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date

/**
 * Holds the context that every nested class uses. The repository and location manager are created
 * lazily on the first runGeofence call, so building the helper does no location or storage work.
 */
class GeoFenceHelper(private val context: Context) {

    /**
     * Log tag shared by the outer class and both inner classes, since inner classes read it
     * through the outer instance.
     */
    internal val TAG = "GeofencingWorker"

    /**
     * The channel and notification id used by showNotification and removeNotification. Because
     * NOTIFICATION_ID is fixed, each new status notification replaces the previous one instead of
     * stacking.
     */
    private val CHANNEL_ID = "Background_Location"
    private val CHANNEL_NAME = "Background Location"
    private val NOTIFICATION_ID = 104

    // Minimum cooldown between punches to prevent duplicates
    private val PUNCH_COOLDOWN_MS = 60_000L // 1 minute

    /**
     * Runs before every status notification on API 26+. Registering an id that already exists
     * keeps a single channel rather than adding another one.
     */
    private fun createChannel(context: Context) {
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Posts a silent, auto-cancelling status notification whose title is always the "getting your
     * location" string and whose body is the given text. The notification is built first; when
     * POST_NOTIFICATIONS is not granted it is dropped without any error or fallback.
     */
    fun showNotification(text: String? = "") {
        val title: String = context.getString(R.string.getting_your_location)

        // On API 26+ the channel must exist before notify, otherwise the notification is not
        // shown.
        if (VersionUtils.isAfter26()) {
            createChannel(context)
        }
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setTicker(title)
            .setSmallIcon(R.drawable.ic_location_24)
            .setAutoCancel(true)
            .setSilent(true)

        val notification: Notification = builder.build()

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    /**
     * Cancels by the same fixed id that showNotification uses. A null context, or one without a
     * notification service, does nothing.
     */
    internal fun removeNotification(context: Context?) {
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancel(NOTIFICATION_ID)
    }

    /**
     * Entry point for an already-known location: it does not fetch a fix. A null location is
     * published as-is, and checkLocationInside then returns null without changing any stored
     * state.
     */
    fun runGeofence(location: Location?) {
        someRepository.checkGeofence(location)
    }

    private val someLocationManager by lazy {
        MyLocationManager(context)
    }

    /**
     * The IO scope given here is used only by onLocationReceived. checkGeofence runs on whatever
     * thread calls it.
     */
    private val someRepository by lazy {
        LocationRepository(context, someLocationManager, CoroutineScope(Dispatchers.IO))
    }

    /**
     * Inner class, so it can call the outer showNotification, removeNotification and TAG directly.
     */
    internal inner class LocationRepository(
        val context: Context?,
        val myLocationManager: MyLocationManager,
        val scope: CoroutineScope
    ) {

        /**
         * When a fix arrives it clears the status notification before the check runs. Permission
         * denial and unavailable location each replace that notification with a short message.
         */
        private val locationListener: LocationHelper.LocationListener by lazy {
            object : LocationHelper.LocationListener {
                override fun onLocationReceived(location: Location) {
                    removeNotification(context)
                    checkGeofence(location)
                }

                override fun onPermissionDenied() {
                    showNotification(context?.getString(R.string.permission_denied))
                }

                override fun onLocationUnavailable() {
                    showNotification("Location Unavailable")
                }
            }
        }

        /**
         * Collects the server-call subscriptions made by markPunch.
         */
        private val compositeDisposable = CompositeDisposable()

        /**
         * Tries a fresh high-accuracy fix first. A null result covers a missing permission, a
         * failed request and an empty fix; in that case the last known location is used instead.
         * getLastLocation discards fixes older than five minutes, so checkGeofence can still
         * receive null here.
         */
        fun getCurrentLocation() {
            myLocationManager.getUpdatedLocation { updatedLocation ->
                if (updatedLocation == null) {
                    // If the updated location is null, fall back to the last known location.
                    myLocationManager.getLastLocation { lastKnownLocation ->
                        CommonUtils.Log(TAG, "Last Location - OLD LOCATION")
                        checkGeofence(lastKnownLocation, true)
                    }
                } else {
                    // If the updated location is available, use it.
                    checkGeofence(updatedLocation)
                }
            }
        }

        /**
         * Logs the reading, using 0.0 in place of missing coordinates. postValue lets this run
         * from any thread. The Boolean that checkLocationInside returns is not used here.
         */
        fun checkGeofence(location: Location?, isLastLoc: Boolean = false) {
            CommonUtils.Log(
                TAG,
                "${location?.latitude ?: 0.0},${location?.longitude ?: 0.0},${location?.accuracy ?: 0.0}, ${location?.time}"
            )
            Constants.currentLocation.postValue(location)
            checkLocationInside(location)
        }

        // Appends a location sample to a CSV file in the public Documents directory
        private fun saveLog(time: Long, lat: Double, lng: Double, gpsAccuracy: Double) {
            // The samples go to one fixed file in the shared Documents directory, so every call
            // adds to the same CSV.
            val fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .absolutePath + "/ixvator_geofence.csv"
            var writer: FileWriter? = null
            try {
                val file = File(fileName)
                // Opens in append mode when the file is already there, so earlier rows are kept.
                writer = FileWriter(file, file.exists())
                if (!file.exists()) {
                    writer.append("Time,Lat,Lng,GPSAccuracy\n")
                }
                writer.append(
                    "${CommonUtils.getFormattedDateFromTimestamp(time, "dd-MMM-yyyy HH:mm:ss")},$lat,$lng,$gpsAccuracy\n"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closed in finally so the file handle is released even when the write throws. A
                // close failure is only printed.
                try {
                    writer?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Same flow as checkGeofence, but it runs in the repository's IO scope and skips a null
         * location entirely. A null location is still logged as the string "null".
         */
        internal fun onLocationReceived(location: Location?) = scope.launch {
            if (location != null) {
                CommonUtils.Log(
                    TAG,
                    "${location.latitude},${location.longitude},${location.accuracy}, ${location.time}"
                )
                Constants.currentLocation.postValue(location)
                checkLocationInside(location)
            }
            CommonUtils.Log(TAG, location.toString())
        }

        /**
         * distanceBetween writes the great-circle distance in metres into results[0]. The
         * comparison is strict: with a 200 m radius, a point 199.9 m away is inside and one
         * exactly 200 m away is not.
         */
        private fun isMarkerInsideCircle(circleCenter: LatLng, markerPosition: LatLng, radius: Double, gpsAccuracy: Float?): Boolean {
            val distanceResults = FloatArray(1)
            Location.distanceBetween(
                circleCenter.latitude,
                circleCenter.longitude,
                markerPosition.latitude,
                markerPosition.longitude,
                distanceResults
            )
            return distanceResults[0] < radius
        }

        /**
         * Posts a tappable alert on the "ixvator" channel with the fixed id 0, so each new alert
         * replaces the previous one. The context must not be null: both the notification manager
         * and the context are force-unwrapped.
         */
        private fun sendNotification(context: Context?, notificationDetails: String) {
            val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            // Oreo+ requires to create Notification Channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val NOTIFICATION_CHANNEL_ID = "ixvator"
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    context?.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager!!.createNotificationChannel(notificationChannel)
            }

            val intent = Intent(context, SplashActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(context!!)
            stackBuilder.addNextIntent(intent)
            // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent.
            // From Android 12 a mutability flag is required, which FLAG_IMMUTABLE satisfies.
            val pendingIntent = stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // This builder has no channel at this point; on O+ the channel id is attached just
            // below, before build.
            val notificationBuilder = NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.app_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.app_logo))
                .setColor(Color.RED)
                .setContentTitle(notificationDetails)
                .setContentIntent(pendingIntent)


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId("ixvator")
            }
            //Automatically removing notification after it is clicked
            notificationBuilder.setAutoCancel(true)

            notificationManager!!.notify(0, notificationBuilder.build())
        }

        /**
         * Returns the stored "is_inside" value as it was before this reading whenever a full check
         * ran. It returns null when the location is null, has no accuracy, has accuracy worse than
         * 100 m or is mocked, or when no application context is available. In every one of those
         * cases no transition is considered.
         */
        internal fun checkLocationInside(location: Location?): Boolean? {
            var nearestCordinate: Location? = null
            location?.let { currentLocation ->
                if (currentLocation.hasAccuracy()) {
                    // Example: a reading with 120 m accuracy is skipped and raises the
                    // weak-reading counter. A reading with 80 m accuracy goes on to the landmark
                    // test.
                    if (currentLocation.accuracy > 100f) {
                        CommonUtils.Log("GEOFENCING", "Skipping location check - poor GPS accuracy: ${currentLocation.accuracy}m")

                        // Show a user-visible warning if GPS has been weak for several readings
                        context?.applicationContext?.let { applicationContext ->
                            val weakCount = MySharedPrefrences.getLongKey(applicationContext, "geofence_poor_accuracy_count", 0L) + 1
                            // The counter is kept in preferences, so it survives across calls. It
                            // counts consecutive weak readings because any good reading resets it
                            // below.
                            MySharedPrefrences.setLongKey(applicationContext, "geofence_poor_accuracy_count", weakCount)
                            // Once the count reaches 3, every further weak reading re-posts the
                            // warning under the same notification id.
                            if (weakCount >= 3) {
                                // 3 consecutive weak readings — warn the user
                                showNotification(applicationContext.getString(R.string.geofencing_weak_signal))
                            }
                        }
                        return null
                    }

                    // GPS accuracy is good again — notify the user and reset counter
                    context?.applicationContext?.let { applicationContext ->
                        if (MySharedPrefrences.getLongKey(applicationContext, "geofence_poor_accuracy_count", 0L) >= 3) {
                            // The recovery message appears only when the weak-signal warning had
                            // been shown, that is when the count had reached 3.
                            showNotification(applicationContext.getString(R.string.geofencing_active))
                        }
                        // Reset on every good reading, so the next weak streak starts counting
                        // from 1.
                        MySharedPrefrences.setLongKey(applicationContext, "geofence_poor_accuracy_count", 0L)
                    }

                    // A mocked reading never moves any state, pending or stored. It only alerts
                    // the user through the tappable notification.
                    if (CommonUtils.isMockLocation(currentLocation)) {
                        val applicationContext = context?.applicationContext
                        applicationContext?.getString(R.string.mock_location_not_allowed)?.let {
                            sendNotification(context, it)
                        }
                        return null
                    } else {
                        val latLng = LatLng(currentLocation.latitude, currentLocation.longitude)
                        Constants.currentLocation.postValue(currentLocation)
                        // Without an application context the stored state cannot be read, so the
                        // method gives up and returns null.
                        val applicationContext = context?.applicationContext ?: return null
                        val currentInside = MySharedPrefrences.getBooleanKey(
                            applicationContext,
                            "is_inside"
                        )

                        CommonUtils.Log("GEOFENCING", "Current Inside: $currentInside")
                        // The nearest landmark tracked in this loop becomes the coordinate sent
                        // with an exit punch.
                        var nearestDistance = Float.MAX_VALUE
                        var isInside = false
                        var enteredCordinate: Location? = null
                        for (landmark in Constants.BAY_AREA_LANDMARKS.keys) {
                            val response = Constants.BAY_AREA_LANDMARKS[landmark]
                            // A missing entry falls back to 0.0/0.0 rather than being skipped.
                            val locationPoint = LatLng(response?.lat ?: 0.0, response?.lng ?: 0.0)
                            // A bare Location holding only the landmark's coordinates, so
                            // distanceTo compares positions alone. The same object is what a punch
                            // later reports.
                            val landmarkLocation = Location(LocationManager.GPS_PROVIDER).apply {
                                latitude = locationPoint.latitude
                                longitude = locationPoint.longitude
                            }
                            val distance = currentLocation.distanceTo(landmarkLocation)
                            if (CommonUtils.isLessThan(distance, nearestDistance) == true) {
                                nearestDistance = distance
                                nearestCordinate = landmarkLocation
                            }

                            // Returns true when the position lies within the landmark radius
                            val isInsideCircle = isMarkerInsideCircle(
                                locationPoint,
                                latLng,
                                200.0,
                                currentLocation.accuracy
                            )

                            CommonUtils.Log(TAG, "IS_INSIDE: $isInsideCircle - $landmark")
                            if (isInsideCircle) {
                                // When the stored state is outside, the first landmark that
                                // contains the position wins and the loop stops, so later
                                // landmarks are not measured. When the stored state is inside, the
                                // loop keeps going so that isInside becomes true if any landmark
                                // contains the position.
                                if (!currentInside) {
                                    enteredCordinate = landmarkLocation
                                    break
                                }
                                isInside = true
                            }
                        }

                        // 1 means entry and 2 means exit. Example: stored outside and 150 m from a
                        // landmark starts or confirms an entry. Stored outside and near nothing
                        // cancels a pending entry. Stored inside and still within some landmark
                        // cancels a pending exit. Stored inside and more than 200 m from every
                        // landmark starts or confirms an exit.
                        if (!currentInside && enteredCordinate != null) {
                            confirmTransition(applicationContext, enteredCordinate, 1)
                        } else if (!currentInside && enteredCordinate == null) {
                            clearPendingTransition(applicationContext, 1)
                        } else if (currentInside && isInside) {
                            // Currently inside, already punched — clear any pending exit
                            clearPendingTransition(applicationContext, 2)
                        } else if (currentInside && !isInside) {
                            // With no landmarks configured, nearestCordinate stays null and an
                            // exit is never started.
                            nearestCordinate?.let { confirmTransition(applicationContext, it, 2) }
                        }
                        // A transition confirmed during this call has already rewritten
                        // "is_inside", but the value returned here is the one read before it.
                        return currentInside
                    }
                }
            }
            return null
        }

        /**
         * Confirmation-based hysteresis.
         * Instead of immediately firing a punch on the first boundary detection,
         * we record the pending transition. The punch fires on a later location
         * update if the same transition is confirmed within 15 minutes. If the
         * following reading doesn't confirm, the pending transition is cancelled.
         */
        private fun confirmTransition(ctx: Context, coordinate: Location, transition: Int) {
            // Pending state is kept as a Long, where 0 means nothing is pending. A different
            // transition simply overwrites the pending one and restarts its clock.
            val nowMs = System.currentTimeMillis()
            val pendingTransition = MySharedPrefrences.getLongKey(ctx, "geofence_pending_transition", 0L)
            val pendingTime = MySharedPrefrences.getLongKey(ctx, "geofence_pending_transition_time", 0L)

            // The window is measured from the first reading. Example: an entry is pending at
            // 10:00; another entry at 10:05 (300 s, within the 900 s limit) confirms it, while one
            // at 10:20 becomes a new pending entry timed from 10:20.
            if (pendingTransition == transition.toLong() && (nowMs - pendingTime) <= 15 * 60_000L) {
                // Second confirmation matches within 15 minutes — confirmed, clear pending state and punch
                CommonUtils.Log(TAG, "Geofence transition CONFIRMED after ${(nowMs - pendingTime) / 1000}s: $transition")
                // Cleared before triggerGeofence runs. If the cooldown then skips the punch,
                // "is_inside" is unchanged and the next reading starts a fresh pending entry.
                MySharedPrefrences.setLongKey(ctx, "geofence_pending_transition", 0L)
                triggerGeofence(coordinate, transition)
            } else {
                // First time seeing this transition — store as pending, wait for next update.
                CommonUtils.Log(TAG, "Geofence transition PENDING: $transition (waiting for confirmation)")
                MySharedPrefrences.setLongKey(ctx, "geofence_pending_transition", transition.toLong())
                MySharedPrefrences.setLongKey(ctx, "geofence_pending_transition_time", nowMs)
            }
        }

        /** GPS drift resolved — cancel the pending confirmation */
        private fun clearPendingTransition(ctx: Context, transitionToClear: Int) {
            val pending = MySharedPrefrences.getLongKey(ctx, "geofence_pending_transition", 0L)
            // Only clears when the pending value matches the transition given, so cancelling an
            // entry never drops a pending exit.
            if (pending == transitionToClear.toLong()) {
                CommonUtils.Log(TAG, "Geofence pending transition cancelled (GPS drift resolved): $transitionToClear")
                MySharedPrefrences.setLongKey(ctx, "geofence_pending_transition", 0L)
            }
        }

        private fun triggerGeofence(nearestCordinate: Location, geofenceTransition: Int) {
            val nowMs = System.currentTimeMillis()

            // Cooldown — prevent duplicate punches from rapid transitions
            val lastPunchTime = context?.applicationContext?.let {
                MySharedPrefrences.getLongKey(it, "last_geofence_punch_time", 0L)
            } ?: 0L
            // Example: a last punch at 12:00:00 and a new one at 12:00:40 gives 40 000 ms, under
            // 60 000, so the punch is skipped. A stored 0 (no punch yet, or reset after a network
            // failure) makes the elapsed time huge, so the punch always passes.
            val elapsed = nowMs - lastPunchTime
            if (elapsed < PUNCH_COOLDOWN_MS) {
                CommonUtils.Log("GEOFENCING", "Skipping punch - cooldown active (${elapsed / 1000}s since last punch)")
                return
            }

            // Record this punch time. The stored state flips only now, so a crossing skipped by
            // the cooldown is seen again, and taken, once the cooldown is over.
            context?.applicationContext?.let { ctx ->
                MySharedPrefrences.setLongKey(ctx, "last_geofence_punch_time", nowMs)
                // Only transition 1 stores inside; any other value stores outside.
                MySharedPrefrences.setKey(ctx, "is_inside", geofenceTransition == 1)
            }

            // Produces text such as the "entered" string followed by ": " and the stored org_name.
            val details = getGeofenceTransitionDetails(context, geofenceTransition)

            context?.let {
                CommonUtils.saveAnlytics(it, "Geofencing", "$details Geofences", Date().time, "GeoFencing Trigger")
            }

            // The user is notified before the server call, so this alert appears whatever the
            // punch outcome. The landmark location is then handed to GeofencingTaskQueueManager,
            // and markPunch runs with the coordinates its callback passes back.
            sendNotification(context, details)

            // Queue the punch for the nearest landmark coordinates
            context?.let { ctx ->
                GeofencingTaskQueueManager.getInstance(ctx).enqueueTask(nearestCordinate) { coords ->
                    markPunch(ctx, coords, geofenceTransition == 1)
                }
            }
        }

        private fun markPunch(context: Context, location: Location, isClockIn: Boolean) {
            // The reported position is the landmark's coordinate passed in, not the raw device
            // reading.
            val placeMark = com.ixvator.hrms.utils.CommonUtils.getAddress(location.latitude, location.longitude, context, location.accuracy)
            val requestModel = ClockInRequestModel().apply {
                lAT = location.latitude.toString()
                lNG = location.longitude.toString()
                // A null or empty address is sent as "N/A".
                if (placeMark?.isNotEmpty() == true)
                    pLACE = placeMark
                else
                    pLACE = "N/A"
                deviceName = Build.MODEL
                deviceMan = Build.MANUFACTURER
                deviceId = CommonUtils.getUniqueDeviceId(context)
                if (isClockIn) {
                    punchType = "punch in"
                } else {
                    punchType = "punch out"
                }
                // Local time here. The offline path in handleError replaces it with GMT before
                // storing.
                punchDateTime = CommonUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss")
            }

            // The request runs on the IO scheduler and its results are delivered on the main
            // thread. Success needs no action. getRetrofit returning null makes the force-unwrap
            // throw.
            MyRetrofit.getRetrofit(context)?.clockin(requestModel)!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ baseResponse ->
                // Punch marked successfully — no extra handling needed
            }, { e ->
                if (e !is HttpException) {
                    // Network failure — revert IS_INSIDE state and cooldown so the
                    // transition can be detected again on the next location check.
                    context.applicationContext?.let { ctx ->
                        MySharedPrefrences.setKey(ctx, "is_inside", !isClockIn)
                        MySharedPrefrences.setLongKey(ctx, "last_geofence_punch_time", 0L) // Reset cooldown immediately for retry
                    }
                    CommonUtils.Log(TAG, "Network failure on punch — reverted IS_INSIDE and cooldown for retry")
                }
                // Every failure reaches handleError. An HTTP error keeps the newly stored state,
                // because the server did answer; only non-HTTP failures go through the revert
                // above.
                handleError(context, e, requestModel)
            }).addTo(compositeDisposable)

        }

        /**
         * HTTP errors are parsed as ErrorResponse and shown to the user. Non-HTTP failures are
         * logged to analytics and then either stored offline or reported as a failed punch.
         */
        fun handleError(context: Context?, t: Throwable, requestModel: ClockInRequestModel) {
            if (t is HttpException) {
                val errorResponse = t.response()
                val errorBody = errorResponse?.errorBody()
                val gson = GsonBuilder().create()
                try {
                    // The body can be read only once, so it is read here a single time. With no
                    // body, toJson(null) gives "null", fromJson returns null, and the next access
                    // throws, which ends in the server-error catch below.
                    val data = errorBody?.string() ?: Gson().toJson(errorBody)
                    val mError = gson.fromJson(data, ErrorResponse::class.java)
                    // A forced logout clears the stored and in-memory token and all notifications,
                    // cancels the alarm, stops the worker schedule and deletes the FCM token, so
                    // no further geofence punches are attempted.
                    if (mError.isForceLogin) {
                        context?.let {
                            MySharedPrefrences.setKey(it, "token", "")
                            NotificationManagerCompat.from(it).cancelAll()
                            // Cancel geofencing alarms and stop workers on force logout
                            GeofencingAlarmReceiver.cancelAlarm(it)
                            GeofencingLocationWorker.stopSchedule(it)
                        }
                        Constants.TOKEN = ""
                        FirebaseMessaging.getInstance().deleteToken()
                    }
                    if (mError.message is String) {
                        context?.let {
                            CommonUtils.saveAnlytics(
                                it,
                                "Geofencing",
                                mError.message as String,
                                Date().time,
                                "GeoFencing Trigger"
                            )
                        }
                        sendNotification(context, mError.message as String)
                    } else {
                        val sb = StringBuilder()
                        // The message is either a String or a list. A list is joined one item per
                        // line. Any other type fails the cast and falls into the catch.
                        for (item in (mError.message as List<*>)) {
                            sb.append(item.toString()).append(System.getProperty("line.separator"))
                        }
                        // trimToSize only shrinks the buffer's capacity. The trim() calls below
                        // remove the trailing line separator.
                        sb.trimToSize()
                        context?.let {
                            CommonUtils.saveAnlytics(
                                it,
                                "Geofencing",
                                sb.toString().trim(),
                                Date().time,
                                "GeoFencing Trigger"
                            )
                        }
                        sendNotification(context, sb.toString().trim())
                    }
                } catch (e: Exception) {
                    // A body that cannot be parsed is only logged to analytics; the user gets no
                    // notification on this path.
                    context?.let {
                        val message = it.resources.getString(R.string.server_error)
                        CommonUtils.saveAnlytics(
                            it,
                            "Geofencing",
                            message,
                            Date().time,
                            "GeoFencing Trigger"
                        )
                    }
                }
            } else {
                context?.let {
                    val message = it.getString(R.string.geofencing_punch_failed)

                    CommonUtils.saveAnlytics(

                        it, "Geofencing", message, Date().time, "GeoFencing Trigger"
                    )
                }
                // The context is force-unwrapped from here on. When offline_enabled is exactly 1,
                // the punch is stored with a GMT timestamp and the user is told it was marked
                // offline.
                if (MySharedPrefrences.getIntegerKey(
                        context!!, "offline_enabled"
                    ) == 1
                ) {
                    // Format time to GMT for offline storage
                    requestModel.punchDateTime =
                        CommonUtils.getCurrentDateTimeGMT("yyyy-MM-dd HH:mm:ss")
                    saveOffline(requestModel)
                    sendNotification(
                        context,
                        context.getString(R.string.offline_clock_in_out) + " - " + context.applicationContext.getString(
                            R.string.punch_marked_successfully
                        )
                    )
                    return
                }
                sendNotification(context, context.getString(R.string.geofencing_punch_failed) ?: "")
            }
        }

        /**
         * Single.just evaluates its argument right away, so the database instance is obtained on
         * the calling thread. Only the insert in onSuccess runs on the IO scheduler.
         */
        private fun saveOffline(data: ClockInRequestModel) {
            CommonUtils.Log("OFFLINE_DAO", Gson().toJson(data))

            context?.applicationContext?.let {
                Single.just(AppDatabase.getAnalyticsDatabase(it)).subscribeOn(Schedulers.io())
                    .subscribe(
                        object : DisposableSingleObserver<AppDatabase>() {
                            override fun onSuccess(db: AppDatabase) {
                                // The place is stored as the literal "Offline". The employee id is
                                // read from preferences at insert time, not taken from the
                                // request.
                                db.analyticsDao().insertOffline(
                                    OfflinePunchData(
                                        data.lAT,
                                        data.lNG,
                                        "Offline",
                                        data.punchType,
                                        data.deviceName,
                                        data.deviceMan,
                                        data.deviceId,
                                        data.punchDateTime,
                                        0,
                                        MySharedPrefrences.getIntegerKey(it, "user_emp_id"),
                                        null
                                    )
                                )
                                // The worker is scheduled only after the row was inserted, so it
                                // has something to send. The observer disposes itself after either
                                // outcome.
                                OfflinePunchWorker.schedule(this@LocationRepository.context!!.applicationContext)
                                dispose()
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                dispose()
                            }
                        })
            }
        }

        /**
         * 1 maps to "entered", 2 to "exited" and anything else to "unknown". A null context gives
         * null, which a string template renders as "null".
         */
        private fun getTransitionString(context: Context?, transitionType: Int): String? {
            return when (transitionType) {
                1 -> context?.getString(R.string.geofence_transition_entered)
                2 -> context?.getString(R.string.geofence_transition_exited)
                else -> context?.getString(R.string.unknown_geofence_transition)
            }
        }

        private fun getGeofenceTransitionDetails(
            context: Context?,
            geofenceTransition: Int
        ): String {
            val transactionString = getTransitionString(context, geofenceTransition)
            return "$transactionString: ${
                context?.let {
                    MySharedPrefrences.getStringKey(
                        it, "org_name"
                    )
                }
            }"
        }

    }

    /**
     * Every callback-based method returns null instead of throwing when fine-location permission
     * is missing. fetchSingleLocation is the exception: it reports that case as a failed Task.
     */
    internal inner class MyLocationManager(val context: Context) {
        /**
         * getCurrentLocation can succeed with a null location; both that and a failure reach the
         * caller as null. The cancellation token is never cancelled, so the request runs until the
         * provider finishes it.
         */
        fun getUpdatedLocation(onResult: (Location?) -> Unit) {

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(context)

                fusedLocationProviderClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token
                ).addOnSuccessListener { location ->
                    onResult(location)
                }.addOnFailureListener { onResult(null) }
            } else {
                onResult(null)
            }
        }

        fun getLastLocation(onResult: (Location?) -> Unit) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(context)

                // Example: a fix taken 6 minutes ago is 360 s old, over the 300 s limit, so it is
                // discarded and null is returned. A null last location is passed through
                // unchanged.
                fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                    if (location != null && System.currentTimeMillis() - location.time > 5 * 60 * 1000L) {
                        CommonUtils.Log(TAG, "Discarding stale last-location (age=${(System.currentTimeMillis() - location.time) / 1000}s)")
                        onResult(null)
                    } else {
                        onResult(location)
                    }
                }.addOnFailureListener { onResult(null) }
            } else {
                onResult(null)
            }
        }

        /**
         * Asks for updates every 1000 ms at high accuracy and handles only the first result: the
         * callback reports it, removes the updates and quits the handler thread. Callbacks are
         * delivered on the calling thread's looper.
         */
        fun getSingleLocation(onResult: (Location?) -> Unit) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(context)
                val handlerThread = HandlerThread("LocationHandlerThread")
                handlerThread.start()
                val handlerThreadLooper = handlerThread.looper

                // Create a LocationRequest for high accuracy
                val locationRequest =
                    LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000)
                        .setWaitForAccurateLocation(false).build()

                // Create a LocationCallback to handle location updates
                val locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        val locationList = locationResult.locations
                        if (locationList.isNotEmpty()) {
                            // Get the last known location
                            val location = locationResult.lastLocation
                            onResult(location)
                        } else {
                            // Handle location retrieval failure
                            onResult(null)
                        }

                        // Stop listening for further updates
                        fusedLocationProviderClient.removeLocationUpdates(this)
                        handlerThread.quitSafely()
                    }

                    // Location turning unavailable before any result stops the request the same
                    // way and reports null.
                    override fun onLocationAvailability(availability: LocationAvailability) {
                        if (!availability.isLocationAvailable) {
                            // Handle the unavailability of location services
                            // This method will be called if location services become unavailable

                            // Stop listening for further updates
                            fusedLocationProviderClient.removeLocationUpdates(this)
                            handlerThread.quitSafely()
                            onResult(null)
                        }
                    }
                }

                // Request location updates
                if (PermissionUtil.checkLocationPermission(context)) {
                    // A second permission check through PermissionUtil. If it refuses, the caller
                    // gets null and the started thread is stopped.
                    fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest, locationCallback, Looper.myLooper()
                    )
                } else {
                    onResult(null)
                    handlerThread.quitSafely()
                }
            } else {
                onResult(null)
            }
        }

        /**
         * await throws if the Task fails rather than returning null. The fallback last location is
         * not age-filtered, unlike getLastLocation, so it can be arbitrarily old.
         */
        suspend fun getCurrentLocation(): Location? {
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

            val location: Location? = fusedLocationProviderClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token
            ).await()

            return location ?: fusedLocationProviderClient.lastLocation.await().also {
                CommonUtils.Log(TAG, "Last Location - OLD LOCATION")
            }
        }

        /**
         * Builds a one-shot request (at most one update, fine granularity, delivery delayed by up
         * to 10 s) with callbacks on the main looper. It wraps the outcome in a Task that
         * completes with the location, or with an exception when no fix arrives, location becomes
         * unavailable or permission is refused.
         */
        private fun fetchSingleLocation(fusedLocationProviderClient: FusedLocationProviderClient): Task<Location> {
            val taskCompletionSource = TaskCompletionSource<Location>()

            // Create a LocationRequest for high accuracy
            val locationRequest =
                LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000)
                    .setWaitForAccurateLocation(false).setMinUpdateIntervalMillis(1000)
                    .setGranularity(Granularity.GRANULARITY_FINE).setMaxUpdateDelayMillis(10000)
                    .setMaxUpdates(1) // Only retrieve one location update
                    .build()

            // Create a LocationCallback to handle location updates
            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    val locationList = locationResult.locations
                    if (locationList.isNotEmpty()) {
                        // Get the last known location (there's only one in this case)
                        val location = locationResult.lastLocation
                        // The fix is passed to the Task and the request is removed right after, so
                        // no second result follows from this path.
                        taskCompletionSource.setResult(location)
                    } else {
                        // Handle location retrieval failure
                        taskCompletionSource.setException(Exception("Failed to retrieve location."))
                    }

                    // Stop listening for further updates
                    fusedLocationProviderClient.removeLocationUpdates(this)
                }

                override fun onLocationAvailability(availability: LocationAvailability) {
                    if (!availability.isLocationAvailable) {
                        // Handle the unavailability of location services
                        // This method will be called if location services become unavailable
                        taskCompletionSource.setException(Exception("Location unavailable."))

                        // Stop listening for further updates
                        fusedLocationProviderClient.removeLocationUpdates(this)
                    }
                }
            }

            // Request location updates
            if (PermissionUtil.checkLocationPermission(context)) {
                fusedLocationProviderClient.requestLocationUpdates(
                    locationRequest, locationCallback, Looper.getMainLooper()
                )
            } else {
                // Without permission the Task fails at once and no request is made.
                taskCompletionSource.setException(SecurityException("Location permission not granted."))
            }

            return taskCompletionSource.task
        }
    }
}
