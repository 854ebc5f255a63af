/*
 * Runs a location-tracking Android service that clients both bind to and start. It takes fused
 * location fixes, rebroadcasts each one locally, and either streams it over a socket for the
 * current trip or, when no trip id is stored, starts a trip through a REST call. Clients get the
 * instance through LocalBinder and drive it with requestLocationUpdates, removeLocationUpdates and
 * postEndTrip. While a client is bound the service stays in the background; when the last client
 * unbinds with updates requested, it promotes itself to foreground with a Stop notification. The
 * callbacks share state in tripId, isProcessing, mLocation and the socket. Start and end results
 * go out as local broadcasts carrying a response code and message.
 */
package com.ixvator.tracking.services

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.ixvator.tracking.R
import com.ixvator.tracking.activities.MainActivity
import com.ixvator.tracking.pojo.BaseResponse
import com.ixvator.tracking.pojo.EndTripRequest
import com.ixvator.tracking.pojo.StartTripRequest
import com.ixvator.tracking.utils.ErrorResponse
import com.ixvator.tracking.utils.MyCustomSocket
import com.ixvator.tracking.utils.MyRetrofit
import com.ixvator.tracking.utils.MySharedPrefrences
import com.ixvator.tracking.utils.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.net.URISyntaxException
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.HttpException

class LocationUpdatesService : Service() {
    /**
     * Preference key for the trip start time returned by postStartTrip; postEndTrip reads it back
     * into its request.
     */
    private val TRIP_START_TIME = "trip_start_time"
    private var context: Context? = null
    private var mNotificationManager: NotificationManager? = null
    private var mLocationRequest: LocationRequest? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mServiceHandler: Handler? = null
    /**
     * Most recent fix, set by getLastLocation and onNewLocation; the notification getter renders
     * it as the content text.
     */
    var mLocation: Location? = null
    /**
     * Null or -1 means no active trip, so onNewLocation calls postStartTrip instead of emitting;
     * onBind replaces this value with the one stored through Utils.
     */
    private var tripId: Int? = 2
    /**
     * True from dispatching a start-trip or end-trip request until its success or error callback
     * runs. While set, onNewLocation neither emits nor starts a trip, so a second fix arriving
     * during a pending start does not create a duplicate trip.
     */
    private var isProcessing: Boolean = false
    /**
     * Set by requestLocationUpdates and passed unchanged into StartTripRequest.
     */
    private var scheduledId: Int? = null

    private val mBinder: IBinder = LocalBinder()
    /**
     * Set in onConfigurationChanged and cleared in onBind and onRebind; onUnbind checks it so an
     * unbind caused only by a configuration change does not promote the service to foreground.
     */
    private var mChangingConfiguration = false
    val compositeDisposable = CompositeDisposable()
    private var mSocket: MyCustomSocket? = null

    /**
     * True after location updates were requested without a SecurityException;
     * removeLocationUpdates clears it.
     */
    var isRequestingLocation = false

    override fun onCreate() {
        context = this
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Only the last location of each result batch is forwarded; earlier fixes in the
                // same batch are dropped.
                onNewLocation(locationResult.lastLocation)
            }
        }

        createLocationRequest()

        // The thread started here keeps running until onDestroy quits its looper.
        val handlerThread = HandlerThread(TAG)
        handlerThread.start()
        mServiceHandler = Handler(handlerThread.looper)
        mNotificationManager =
            context!!.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Make sure the service component is enabled.
        val component = ComponentName(context as LocationUpdatesService, LocationUpdatesService::class.java)
        (context as LocationUpdatesService).packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            // Create the channel for the notification
            val mChannel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)

            // Set the Notification Channel for the Notification Manager.
            mNotificationManager!!.createNotificationChannel(mChannel)
        }
        // The socket is created once per service instance, and getSocket connects it before these
        // listeners are attached. The listeners only log, and each reads it[0], so they expect at
        // least one argument.
        if (mSocket == null) {
            mSocket = getSocket()
            mSocket?.addListners { Utils.log(TAG, it) }
            mSocket?.on("join-success") { Utils.log("SOCKET_JOIN_SUCCESS", it[0].toString()) }
                    ?.on("location-update") { Utils.log("SOCKET_LOCATION_SUCCESS", it[0].toString()) }
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.i(TAG, "Service started")
        // The extra is present only when the notification's Stop action started the service.
        // Starts from requestLocationUpdates lack it and only keep the service in the started
        // state.
        val startedFromNotification = intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION, false)

        // We got here because the user decided to remove location updates from the notification.
        if (startedFromNotification) {
            removeLocationUpdates()
            stopSelf()
        }
        // Tells the system to not try to recreate the service after it has been killed.
        return Service.START_NOT_STICKY
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mChangingConfiguration = true
    }

    /**
     * Binding leaves foreground mode because a visible client is now attached.
     */
    override fun onBind(intent: Intent): IBinder? {
        Log.i(TAG, "in onBind()")
        stopForeground(true)
        mChangingConfiguration = false
        // Reloads the stored trip id so a trip begun in an earlier session continues. When it is
        // valid, the socket joins that trip with a map like {"tripid": 57}.
        tripId = Utils.getTripId(context)
        if (tripId != null && tripId != -1) {
            val obj = HashMap<String, Any>()
            obj["tripid"] = tripId!!
            mSocket?.emit("jointrip", obj)
        }
        return mBinder
    }

    override fun onRebind(intent: Intent) {
        // Called when a client comes to the foreground
        // and binds with this service. The service should cease to be a foreground service
        // when that happens.
        Log.i(TAG, "in onRebind()")
        stopForeground(true)
        mChangingConfiguration = false
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.i(TAG, "Last client unbound from service")

        // Called when the last client (MainActivity in case of this sample) unbinds from this
        // service. If this method is called due to a configuration change in MainActivity, we
        // do nothing. Otherwise, we make this service a foreground service.
        if (!mChangingConfiguration && Utils.requestingLocationUpdates(this)) {
            Log.i(TAG, "Starting foreground service")
            // The notification text comes from mLocation at this moment; onNewLocation refreshes
            // it as new fixes arrive.
            startForeground(NOTIFICATION_ID, notification)
        }
        return true // Ensures onRebind() is called when a client re-binds.
    }

    override fun onDestroy() {
        // Pending handler work is dropped before the looper quits so nothing runs on the dead
        // thread.
        mServiceHandler!!.removeCallbacksAndMessages(null)
        mServiceHandler!!.looper.quit()
        // Disposing cancels in-flight start-trip and end-trip subscriptions, so their callbacks do
        // not run after the service is destroyed.
        compositeDisposable.dispose()
        if(mSocket != null){
            mSocket?.let {
                it.off("join-success")
                it.off("location-update")
                it.disconnect()
            }
        }
    }

    /**
     * Makes a request for location updates. Note that in this sample we merely log the
     * [SecurityException].
     */
    fun requestLocationUpdates(schelduledId: Int?) {
        // The order matters. The requesting flag is persisted first because onNewLocation and
        // onUnbind read it. startService keeps the service alive after clients unbind. The last
        // known location is then requested for an immediate fix, and periodic updates follow on
        // the main looper. A SecurityException resets both flags to false.
        scheduledId = schelduledId
        Log.i(TAG, "Requesting location updates")
        Utils.setRequestingLocationUpdates(this, true)
        startService(Intent(applicationContext, LocationUpdatesService::class.java))
        try {
            // This fix can arrive before periodic updates and, with no trip id, immediately
            // triggers a start-trip request.
            getLastLocation()
            mFusedLocationClient?.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.getMainLooper())
            isRequestingLocation = true
            if(mSocket != null && !mSocket!!.connected()){
                mSocket?.connect()
            }
        } catch (unlikely: SecurityException) {
            isRequestingLocation = false
            Utils.setRequestingLocationUpdates(this, false)
            Log.e(TAG, "Lost location permission. Could not request updates. $unlikely")
        }
    }

    /**
     * Removes location updates. Note that in this sample we merely log the
     * [SecurityException].
     */
    fun removeLocationUpdates() {
        // Stops the socket and updates, clears the stored and in-memory trip id, clears the
        // requesting flag and stops the service. If a SecurityException interrupts this, both
        // flags are restored to true.
        Log.i(TAG, "Removing location updates")
        try {
            mSocket?.disconnect()
            Utils.setTripId(context, -1)
            tripId = null
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
            Utils.setRequestingLocationUpdates(this, false)
            stopSelf()
            stopForeground(true)
            isRequestingLocation = false
        } catch (unlikely: SecurityException) {
            isRequestingLocation = true
            Utils.setRequestingLocationUpdates(this, true)
            Log.e(TAG, "Lost location permission. Could not remove updates. $unlikely")
        }
    }

    /**
     * Returns the [NotificationCompat] used as part of the foreground service.
     */
    private val notification: Notification
        /**
         * Builds the foreground notification. Its Stop action targets this service with
         * EXTRA_STARTED_FROM_NOTIFICATION, so onStartCommand routes it to removeLocationUpdates
         * and stopSelf; tapping the notification opens MainActivity. Request code 0 with
         * FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds and updates its extras.
         */
        private get() {
            val intent = Intent(this, LocationUpdatesService::class.java)
            val text = Utils.getLocationText(mLocation)

            // Extra to help us figure out if we arrived in onStartCommand via the notification or not.
            intent.putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true)

            // The PendingIntent that leads to a call to onStartCommand() in this service.
            val servicePendingIntent = PendingIntent.getService(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT)

            // The PendingIntent to launch activity.
            val activityPendingIntent = PendingIntent.getActivity(this, 0,
                    Intent(this, MainActivity::class.java), 0)
            // The builder is created without a channel; on Android O and later the channel id is
            // set below.
            val builder = NotificationCompat.Builder(this)
                    .addAction(R.mipmap.ic_launcher, "Stop", servicePendingIntent)
                    .setContentText(text)
                    .setContentTitle(Utils.getLocationTitle(this))
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(text)
                    .setWhen(System.currentTimeMillis())

// Set the Channel ID for Android O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(CHANNEL_ID) // Channel ID
            }
            return builder.build()
        }

    private fun getLastLocation() {
        try {
            mFusedLocationClient!!.lastLocation
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful && task.result != null) {
                            // The cached fix goes through onNewLocation just like a periodic fix,
                            // so it is broadcast and may emit a location update or start a trip.
                            mLocation = task.result
                            onNewLocation(task.result)
                        } else {
                            Log.w(TAG, "Failed to get location.")
                        }
                    }
        } catch (unlikely: SecurityException) {
            Log.e(TAG, "Lost location permission.$unlikely")
        }
    }

    private fun onNewLocation(location: Location?) {
        Log.i(TAG, "New location: $location")
        mLocation = location

        // Notify anyone listening for broadcasts about the new location.
        val intent = Intent(ACTION_BROADCAST)
        // The broadcast is sent for every fix, including null, before any trip logic runs.
        intent.putExtra(EXTRA_LOCATION, location)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        
        // Nothing is sent while a request is pending or updates are not requested. With tripId 57,
        // a LOCATIONUPATE event carries lat, lng, tripid 57, user_id and org_id. With tripId -1,
        // this fix starts a trip instead, and isProcessing then blocks later fixes until the
        // response arrives.
        if (!isProcessing && Utils.requestingLocationUpdates(context)) {
            if (tripId != null && tripId != -1) {
                val obj = JsonObject()
                obj.addProperty("lat", location!!.latitude)
                obj.addProperty("lng", location.longitude)
                obj.addProperty("tripid", tripId)
                obj.addProperty("user_id", MySharedPrefrences.getIntegerKey(context!!, "user_id"))
                obj.addProperty("org_id", MySharedPrefrences.getIntegerKey(context!!, "org_id"))
                obj.also { mSocket?.emit("LOCATIONUPATE", obj) }
            } else {
                postStartTrip(location)
            }
        }
        // Update notification content if running as a foreground service.
        if (serviceIsRunningInForeground(context!!)) {
            mNotificationManager?.notify(NOTIFICATION_ID, notification)
        }
    }


    private fun postStartTrip(location: Location?) {
        // The value stored under "api_date" is sent with the request as the cookie field.
        val cookie = MySharedPrefrences.getStringKey(context!!, "api_date")
        val address = Utils.getAddress(location!!.latitude, location.longitude, context)
        // Coordinates are sent as strings, and a null address becomes "N/A".
        val request = StartTripRequest(location.latitude.toString(),
                location.longitude.toString(),
                address?: "N/A",
                cookie, scheduledId)

        val api = MyRetrofit.getRetrofit(context)
        val observable = api?.run {
            startTrip(request)
        }
        val intent = Intent(ACTION_TRIP_STARTED_BROADCAST)
        // Set before subscribing and cleared first in both callbacks, so a failed start lets the
        // next fix try again.
        isProcessing = true

        observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    isProcessing = false
                    // If the response has no trip id, tripId becomes null and nothing is stored,
                    // so the next fix calls postStartTrip again.
                    tripId = response?.data?.trip?.tripId
                    tripId?.let {
                        Utils.setTripId(context, it)
                    }
                    // The start time is saved for postEndTrip to send back.
                    MySharedPrefrences.setKey(context!!, TRIP_START_TIME, response?.data?.trip?.tripStartDateTime)
                    intent.putExtra(EXTRA_RESPONSE_CODE,response?.code)
                    intent.putExtra(EXTRA_RESPONSE_MESSAGE,response?.message)
                    // Receivers of ACTION_TRIP_STARTED_BROADCAST get the server's code and
                    // message.
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                }, { error ->
                    isProcessing = false
                    handleError(error, intent)
                })
                .addTo(compositeDisposable)
    }


    /**
     * Turns a failure into a code and message on the caller's intent. An HttpException yields its
     * HTTP status and the parsed error body, so a 401 gives code 401. An IOException yields 500
     * with the no-network or server-error text, depending on connectivity. Anything else yields
     * 500 with server-error text. The intent's action tells the receiver which call failed.
     */
    fun handleError(t: Throwable, intent: Intent) {
        if (t is HttpException) {
            val errorMessage = Utils.getErrorMessage(context!!, t.response()?.errorBody())
            sendIntent(intent, t.response()?.code()!!, errorMessage)
        } else if (t is IOException) {
            if (!Utils.isNetworkConnected(context!!)) {
                sendIntent(intent, 500, context?.getString(R.string.no_network))
            } else {
                sendIntent(intent, 500, context?.getString(R.string.server_error))
            }
        } else {
            sendIntent(intent, 500, context?.getString(R.string.server_error))
        }
    }
    
    
    private fun showError(context: Context, response: ResponseBody?, intent: Intent) {
        val gsonBuilder = GsonBuilder()
        val gson = gsonBuilder.create()
        try {
            // nullable string check
            val errors = response?.string() ?: Gson().toJson(response)
            // to pojo
            val error = gson.fromJson(errors, ErrorResponse::class.java)
            // check message object type
            if (error.message is String) {
                if (error.isForceLogin) {
                    sendIntent(intent, 402, error.message as String)
                } else sendIntent(intent, 500, error.message as String)
            } else {
                val builder = StringBuilder()
                val message = error.message as List<*>
                for (item in message) {
                    builder.append(item.toString())
                    builder.append(System.getProperty("line.separator"))
                }
                builder.trimToSize()
                val msg = builder.toString().trim()
                if (error.isForceLogin) {
                    sendIntent(intent, 402, msg)
                } else sendIntent(intent, 500, msg)
            }
        } catch (e: Exception) {
            sendIntent(intent, 500, context.getString(R.string.server_error))
        }
    }

    /**
     * Extras overwrite any values already on the intent before it is broadcast locally.
     */
    private fun sendIntent(intent: Intent, resonseCode: Int, message: String?) {
        intent.putExtra(EXTRA_RESPONSE_CODE, resonseCode)
        intent.putExtra(EXTRA_RESPONSE_MESSAGE, message)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Ends the current trip. The image name follows the trip id, so tripId 57 gives "57.jpg". The
     * request also carries the stored start time and the current time as "yyyy-MM-dd HH:mm:ss". On
     * success it shows the message, calls removeLocationUpdates to stop updates, the socket and
     * the service, and then broadcasts ACTION_TRIP_STOPPED_BROADCAST.
     */
    fun postEndTrip(location: Location?, encodedImage: String) {
        val address = Utils.getAddress(location?.latitude!!, location.longitude, context)
        val request = EndTripRequest(tripId.toString(),
                location.latitude.toString(),
                location.longitude.toString(),
                address?: "N/A",
                "$tripId.jpg", MySharedPrefrences.getStringKey(context!!, TRIP_START_TIME),
                Utils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"),
                encodedImage)
        val api = MyRetrofit.getRetrofit(context)
        val observable: Observable<BaseResponse<Any>>? = api?.run {
            endTrip(request)
        }
        // While the end request is pending, onNewLocation also stops emitting fixes.
        isProcessing = true
        val intent = Intent(ACTION_TRIP_STOPPED_BROADCAST)
        observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    isProcessing = false
                    Utils.showToast(context,response?.message)
                    removeLocationUpdates()
                    Utils.setTripId(context, -1)
                    intent.putExtra(EXTRA_RESPONSE_CODE,response?.code)
                    intent.putExtra(EXTRA_RESPONSE_MESSAGE,response?.message)
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                }, { error ->
                    isProcessing = false
                    handleError(error, intent)
                })
                .addTo(compositeDisposable)
    }


    /**
     * Sets the location request parameters.
     */
    private fun createLocationRequest() {
        // Asks for high-accuracy fixes about every 3000 ms, never closer than 1500 ms apart, and
        // only after the device moves at least 50 m. A device standing still therefore produces no
        // updates even as the interval elapses.
        mLocationRequest = LocationRequest.create().setWaitForAccurateLocation(true)
                .setSmallestDisplacement(MIN_DISPLACEMENT)
        mLocationRequest?.interval = UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Returns true if this is a foreground service.
     *
     * @param context The [Context].
     */
    private fun serviceIsRunningInForeground(context: Context): Boolean {
        // Matches running services by this class name and returns true only when the match is in
        // the foreground.
        val manager = context.getSystemService(
                Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (javaClass.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Class used for the client Binder.  Since this service runs in the same process as its
     * clients, we don't need to deal with IPC.
     */
    inner class LocalBinder : Binder() {
        /**
         * Returns the service instance itself, so bound clients call its public methods directly.
         */
        val service: LocationUpdatesService
            get() = this@LocationUpdatesService
    }

    /**
     * Creates and connects the socket on the first call only. A URISyntaxException leaves mSocket
     * null, and the null-safe calls elsewhere then skip all socket work.
     */
    private fun getSocket(): MyCustomSocket? {
        if(mSocket == null){
            try {
                mSocket = MyCustomSocket(context!!)
                mSocket!!.connect()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        return mSocket
    }


    companion object {
        private const val PACKAGE_NAME = "com.google.android.gms.location.sample.locationupdatesforegroundservice"
        private const val TAG = "LocationUpdatesService"

        /**
         * The name of the channel for notifications.
         */
        private const val CHANNEL_ID = "channel_01"

        /**
         * Action sent for every fix, with the location under EXTRA_LOCATION.
         */
        const val ACTION_BROADCAST = "$PACKAGE_NAME.broadcast"

        /**
         * Action for the result of postStartTrip, with a code and message.
         */
        const val ACTION_TRIP_STARTED_BROADCAST = "$PACKAGE_NAME.start"

        /**
         * Action for the result of postEndTrip, with a code and message.
         */
        const val ACTION_TRIP_STOPPED_BROADCAST = "$PACKAGE_NAME.end"

        const val EXTRA_LOCATION = "$PACKAGE_NAME.location"

        /**
         * Holds the server's code on success, or the HTTP status or 500 from handleError on
         * failure.
         */
        const val EXTRA_RESPONSE_CODE = "$PACKAGE_NAME.responsecode"
        const val EXTRA_RESPONSE_MESSAGE = "$PACKAGE_NAME.response"
        private const val EXTRA_STARTED_FROM_NOTIFICATION = PACKAGE_NAME + ".started_from_notification"
        /**
         * Shared by startForeground and notify so that updates replace the same notification.
         */
        private const val NOTIFICATION_ID = 12345678

        /**
         * The desired interval for location updates. Inexact. Updates may be more or less frequent.
         */
        private const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 3000

        /**
         * The fastest rate for active location updates. Updates will never be more frequent
         * than this value.
         */
        private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2

        /**
         * The smallest displacement in meters between location updates.
         */
        private const val MIN_DISPLACEMENT = 50f
    }
}
