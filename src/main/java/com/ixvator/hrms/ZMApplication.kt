/*
 * Sets up process-wide state when the app starts and keeps it in step with the app's lifecycle.
 * onCreate copies saved ids and the token into Constants and sets up Firebase analytics and remote
 * config. Outside the watchdog process, it also schedules geofencing and patch work, loads
 * geofence landmarks into Constants, installs a crash handler and fetches remote config. A
 * successful prod fetch goes through setKeys, which writes each key to Constants and to
 * preferences; a failed fetch lets runFallBackStatergy read those preferences back, so the values
 * from the last good fetch survive. Process start and stop events retune the shared
 * FusedLocationProviderNew and connect or disconnect the lazily created socket, and clearSession
 * tears down the user's state on logout.
 */
package com.ixvator.hrms

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import com.ixvator.base.BaseApplication
import com.ixvator.base.Constants
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.common.BaseConfigResponse
import com.ixvator.base.pojo.common.ConfigKeys
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SharePrefConstant
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.activities.LoginActivity
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.database.FaceRecDatabase
import com.ixvator.hrms.geofencing.GeofencingLocationWorker
import com.ixvator.hrms.geofencing.GeofencingService
import com.ixvator.hrms.geofencing.LocationUploadManager
import com.ixvator.hrms.receivers.GeofencingAlarmReceiver
import com.ixvator.hrms.receivers.OfflinePunchWorker
import com.ixvator.hrms.services.PatchWorker
import com.ixvator.hrms.services.UploadImageWorker
import com.ixvator.hrms.utils.FusedLocationProviderNew
import com.ixvator.hrms.utils.RecentActions
import com.ixvator.hrms.utils.exceptions.ExceptionHandler
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.utils.Utils

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference
import java.net.SocketException
import java.net.URISyntaxException
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Registered in onCreate both as a process lifecycle observer, which drives onAppForegrounded and
 * onAppBackgrounded, and as activity lifecycle callbacks, of which only onActivityStarted records
 * anything.
 */
class ZMApplication : BaseApplication(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Created and connected on the first getSocket call; clearSocket nulls it so the next call
     * builds a fresh instance, and the lifecycle handlers touch it only once it exists.
     */
    private var mSocket: MyCustomSocket? = null
    /**
     * Set to the application itself at the start of onCreate; every context!! use below depends on
     * onCreate having run first.
     */
    private var context: Context? = null
    /**
     * Filled by getSharedPref on first use and reused afterwards.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Held weakly, so the manager may be collected; logLocation and uploadLogsImmediate call
     * configureLogManager again when the referent is gone.
     */
    private var logManager: WeakReference<LocationUploadManager>? = null

    /**
     * Shared provider created by getLocationManager or locationPermissionChanged; it stays null
     * until one of them runs, and the lifecycle handlers skip it while null.
     */
    var locationProvider: FusedLocationProviderNew? = null
    private val timeUnit = 1
    private val locationManager: LocationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Assigned in onCreate and disposed in onTerminate; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Last activity passed to onActivityStarted; the other activity callbacks leave it unchanged.
     */
    var currentActivity: Activity? = null
        private set
    var firebaseAnalytics: FirebaseAnalytics? = null
        private set

    /**
     * True between the process ON_START and ON_STOP events handled below.
     */
    var isForeground = false
        private set
    private val logTag = javaClass.simpleName

    var isHighAccuracy = true
    /**
     * 60 000 ms, the update interval requested while the app is in the background.
     */
    private val mIntervalMillis: Long = 1000L * 60
    override fun onCreate() {
        CommonUtils.Log(logTag, "ON_CREATE")
        context = this
        Constants.TOKEN = MySharedPrefrences.getStringKey(applicationContext, "token")!!
        // The numeric org_id is appended to whatever UrlBuilder.getUrl() holds, e.g. org 57
        // appends "57".
        Constants.bucketURL = UrlBuilder.getUrl()
            .append(MySharedPrefrences.getIntegerKey(context!!, "org_id")).toString()
        val userId = MySharedPrefrences.getIntegerKey(applicationContext, "user_id")
        val empId = MySharedPrefrences.getIntegerKey(applicationContext, "user_emp_id")

        FirebaseApp.initializeApp(context!!)
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics?.setUserProperty("env", Constants.buildType.toString())
        // Clears analytics data collected so far on every launch, before the user properties below
        // are set again.
        firebaseAnalytics?.resetAnalyticsData()

        // remote config added
        val remoteConfig = Firebase.remoteConfig
        // With a 3600 second minimum interval, fetchAndActivate below serves cached values when
        // the last fetch is less than an hour old.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        })
        // Defaults from the XML resource apply until fetched values are activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)


        // A user_id of -1 is treated as no stored user, so crash, messaging and analytics identity
        // are set only for a saved user.
        if (userId != -1) {
            FirebaseCrashlytics.getInstance().setUserId(userId.toString())
            FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true)
            val orgId = MySharedPrefrences.getIntegerKey(context!!, "org_id")
            val orgName = MySharedPrefrences.getStringKey(context!!, "org_name")
            firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
            firebaseAnalytics?.setUserProperty("user_id", userId.toString())
            firebaseAnalytics?.setUserProperty("user_emp_id", empId.toString())
            firebaseAnalytics?.setUserProperty("org_id", orgId.toString())
            firebaseAnalytics?.setUserId(userId.toString())
            firebaseAnalytics?.setUserProperty("org_name", orgName)
        }
        // super.onCreate runs only after Firebase is initialized and the user properties are set.
        super.onCreate()
        geocoder = Geocoder(context!!, Locale.getDefault())
        compositeDisposable = CompositeDisposable()

        // Installed before the landmark load below, whose subscription has no error consumer, so
        // its errors reach this handler.
        initRxErrorHandler()

        // These two registrations happen in every process, the watchdog one included.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)

        // A process whose name contains watchdog_process stops here and skips the emoji setup,
        // geofencing alarm, landmark load, patch scheduling, crash handler, remote config fetch
        // and log manager setup.
        if (isWatchdogProcess()) {
            return
        }

        // emoji manager
        EmojiManager.install(GoogleEmojiProvider())

        // geofencing
        CommonUtils.Log(
            "GEOFENCING",
            "Geofencing Value: ${
                MySharedPrefrences.getBooleanKey(
                    context!!,
                    "geofencing_enabled_1"
                )
            }"
        )

        CommonUtils.Log(
            "GEOFENCING",
            "Alarm Scheduled Value: ${
                GeofencingAlarmReceiver.isGeofencingAlarmScheduled(
                    applicationContext
                )
            }"
        )
        CommonUtils.Log(
            "GEOFENCING",
            "Alarm isExecuting Value: ${GeofencingAlarmReceiver.isExecuting(applicationContext)}"
        )

        // The alarm is scheduled only when geofencing_enabled_1 is true and the receiver reports
        // it is not already executing, so a process restart does not reschedule a running
        // execution.
        if (MySharedPrefrences.getBooleanKey(
                applicationContext,
                "geofencing_enabled_1"
            )
        ) {
            if (!GeofencingAlarmReceiver.isExecuting(applicationContext)) {
                GeofencingAlarmReceiver.scheduleAlarm(applicationContext)
            }
        }

        // Single.just evaluates its argument at once, so the database handle is obtained on the
        // calling main thread; only the DAO query and the map refill in the subscriber run on the
        // io scheduler.
        Single.just(AppDatabase.getAnalyticsDatabase(context!!))
            .subscribeOn(Schedulers.io())
            .subscribe { data ->
                Constants.BAY_AREA_LANDMARKS.clear()
                for (d in data.analyticsDao().getAllGeofencingData()) {
                    // Keys join name and id, e.g. name Office with geo_id 7 gives "Office(7)", so
                    // equal names stay distinct; null coordinates become 0.0.
                    val name = "${d.name}(${d.geo_id})"
                    Constants.BAY_AREA_LANDMARKS[name] =
                        LatLngResponse(d.lng?.toDouble() ?: 0.0, d.lat?.toDouble() ?: 0.0)
                }
            }.addTo(compositeDisposable)

        PatchWorker.schedule(context!!)

        // base exception handler
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()!!
        // The previous default handler is captured first and handed to ExceptionHandler together
        // with the context before it replaces the default.
        Thread.setDefaultUncaughtExceptionHandler(
            ExceptionHandler(
                context!!,
                defaultHandler
            )
        )

        // remote config Fetch
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // task.result is true only when newly fetched values were activated; api_key is
                // read either way and saved as firebase_api_key, the value the failure branch
                // falls back to.
                val updated = task.result
                CommonUtils.Log(logTag, "Config params updated: $updated")
                val apiKey = remoteConfig.getString("api_key")
                Constants.API_KEY = apiKey
                MySharedPrefrences.setKey(
                    this,
                    "firebase_api_key",
                    apiKey
                )

                // Only prod builds parse prod_env; other build types keep the Constants they
                // already hold.
                if (Constants.buildType == Constants.BuildTypeEnum.PROD) {
                    // Handle prod environment
                    val prod_env = remoteConfig.getString("prod_env")
                    CommonUtils.Log(logTag, "Config params updated: $prod_env")
                    val gson = GsonBuilder().create()
                    // Malformed JSON yields null here, and Gson also returns null for an empty
                    // string; setKeys(null) then changes no key but still resets MyRetrofit and
                    // the socket.
                    val env: ConfigKeys? = try {
                        gson.fromJson(
                            prod_env,
                            object : TypeToken<ConfigKeys?>() {}.type
                        )
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    setKeys(env)
                }
            } else {
                // On a failed fetch a saved non-empty key replaces Constants.API_KEY; a null or
                // empty one leaves the current value.
                val apiKey: String? = MySharedPrefrences.getStringKey(
                    this,
                    "firebase_api_key"
                )
                if (apiKey != null) {
                    if (apiKey.isNotEmpty()) {
                        Constants.API_KEY = apiKey
                    }
                }
                runFallBackStatergy()
                CommonUtils.Log(logTag, "Config params Failed.")
            }
        }
        // Runs at once, while fetchAndActivate completes later in its listener, so the log manager
        // is configured before any fetched keys arrive.
        configureLogManager()
    }

    /**
     * The same five configure arguments are passed on every call, including each reconfigure from
     * logLocation or uploadLogsImmediate.
     */
    private fun configureLogManager() {
        logManager = LocationUploadManager.getInstance(this)
        logManager?.get()?.configure(3, 5L, 5, 7, 30)
    }


    /**
     * This runs only for prod builds, and only when a non-empty base_url was saved by setKeys
     * after an earlier successful fetch. login_url and storage_base_url are applied only when
     * non-empty. The other keys are applied exactly as stored, even when empty.
     */
    private fun runFallBackStatergy() {
        if (Constants.buildType == Constants.BuildTypeEnum.PROD) {
            // is key present
            val isKeyPresent: Boolean =
                MySharedPrefrences.getStringKey(context!!, "base_url")
                    ?.isNotEmpty() == true
            if (isKeyPresent) {
                // Set values from SharedPreferences
                MySharedPrefrences.getStringKey(context!!, "base_url")
                    ?.let { Constants.PROD_BASE_URL = it }
                // checking length to avoid empty keys.
                if (MySharedPrefrences.getStringKey(
                        context!!,
                        "login_url"
                    )?.isNotEmpty() == true
                ) {
                    MySharedPrefrences.getStringKey(context!!, "login_url")
                        ?.let { Constants.PROD_LOGIN_URL = it }
                }
                MySharedPrefrences.getStringKey(context!!, "payroll_url")
                    ?.let { Constants.PROD_PAYROLL_URL = it }
                MySharedPrefrences.getStringKey(context!!, "hrms_url")
                    ?.let { Constants.PROD_HRMS_URL = it }
                MySharedPrefrences.getStringKey(context!!, "socket_url")
                    ?.let { Constants.PROD_SOCKET_URL = it }
                MySharedPrefrences.getStringKey(context!!, "bucket")
                    ?.let { Constants.PROD_BUCKET = it }
                MySharedPrefrences.getStringKey(context!!, "storage_base_url")
                    ?.takeIf { it.isNotEmpty() }?.let { Constants.PROD_FILE_BASE_URL = it }
                MySharedPrefrences.getStringKey(context!!, "benefits_url")
                    ?.let { Constants.PROD_BENEFITS = it }
                MySharedPrefrences.getStringKey(context!!, "map_api_key")
                    ?.let { Constants.MAP_API_KEY_JAVASCRIPT = it }
                MySharedPrefrences.getStringKey(context!!, "dashboard_url")
                    ?.let { Constants.CUSTOM_DASHBOARD_URL = it }
                MySharedPrefrences.getStringKey(context!!, "sso_url")
                    ?.let { Constants.SSO_URL = it }
                MySharedPrefrences.getStringKey(context!!, "ats_base_url")
                    ?.let { Constants.PROD_ATS = it }
                MySharedPrefrences.getStringKey(context!!, "pms_base_url")
                    ?.let { Constants.PROD_PMS = it }
                MySharedPrefrences.getStringKey(context!!, "engage_base_url")
                    ?.let { Constants.PROD_ENGAGE = it }
                MySharedPrefrences.getStringKey(context!!, SharePrefConstant.OCRSPACE_API_KEY)
                    ?.let { Constants.OCRSPACE_API_KEY = it }

                MySharedPrefrences.getStringKey(
                    context!!,
                    "trip_org_id"
                )?.let {
                    // The stored value is the Gson JSON written by setKeys, e.g. "[12,40]" becomes
                    // [12, 40]; the in-memory list is cleared first, so an empty string leaves it
                    // empty.
                    Constants.tripOrgId.clear()
                    if (it.isNotEmpty()) {
                        val list = Gson().fromJson<List<Int>>(
                            it,
                            object : TypeToken<List<Int>>() {}.type
                        )
                        if (list.isNotEmpty()) {
                            Constants.tripOrgId.addAll(list)
                        }
                    }
                }

                MySharedPrefrences.getStringKey(
                    context!!,
                    "grace_time_org_id"
                )?.let {
                    // Same clear-then-parse rule as trip_org_id.
                    Constants.graceTimeOrgId.clear()
                    if (it.isNotEmpty()) {
                        val list = Gson().fromJson<List<Int>>(
                            it,
                            object : TypeToken<List<Int>>() {}.type
                        )
                        if (list.isNotEmpty()) {
                            Constants.graceTimeOrgId.addAll(list)
                        }
                    }
                }

                // Retrofit state and the socket are reset only when saved values were applied, so
                // the next getSocket call connects anew.
                MyRetrofit.clear()
                clearSocket()
            }
        }
    }

    // Applies the prod keys of a config response when running a prod build
    private fun handleBaseUrl(it: BaseConfigResponse) {
        when (Constants.buildType) {
            Constants.BuildTypeEnum.PROD -> setKeys(it.prod)
            else -> {}
        }
    }

    /**
     * Location updates are stopped only when geofencing_enabled_1 is false; with geofencing on,
     * the provider keeps running. The cache directory is emptied and all Rx subscriptions disposed
     * before super runs.
     */
    override fun onTerminate() {
        CommonUtils.Log(logTag, "ON_TERMINATE")
        if (locationProvider != null) {
            if (!MySharedPrefrences.getBooleanKey(
                    applicationContext,
                    "geofencing_enabled_1"
                )
            ) {
                locationProvider?.stopLocationUpdates()
                locationProvider?.destroy()
            }
        }

        context?.cacheDir?.deleteRecursively()
        compositeDisposable.dispose()
        super.onTerminate()
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP once for the whole app after its last activity stops,
     * not on each switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        CommonUtils.Log(logTag, "BACKGROUND")

        isForeground = false
        Constants.currentDate = null

        // Three cases: with PositionIntervalService running the provider is stopped; with
        // GeofencingService running it is also stopped; with neither, updates restart at the
        // one-minute interval, but only if a provider already exists.
        if (!Utils.isMyServiceRunning(applicationContext, PositionIntervalService::class.java)) {

            if (!Utils.isMyServiceRunning(applicationContext, GeofencingService::class.java)) {
                if (this.locationProvider != null) {
                    locationProvider?.stopLocationUpdates()
                    // 104 = low power location priority
                    locationProvider?.startLocationUpdates(
                        mIntervalMillis, 104
                    )
                }
            } else {
                locationProvider?.stopLocationUpdates()
            }
        } else {
            locationProvider?.stopLocationUpdates()
        }

        // Only a connected socket is disconnected; the instance stays in mSocket so
        // onAppForegrounded can reconnect it.
        mSocket?.takeIf { it.connected() }?.disconnect()
    }

    /**
     * Clears a stale location, restarts updates with the provider's default arguments and
     * reconnects an existing socket.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        CommonUtils.Log(logTag, "FOREGROUND")
        isForeground = true
        if (Constants.currentLocation.value != null) {
            val currentLocationTime = CommonUtils.getLocationAge(Constants.currentLocation.value!!)
            // The age is compared against 60 000 ms, e.g. 90 000 ms clears the value and 30 000 ms
            // keeps it; postValue delivers the null to observers later on the main thread.
            if (currentLocationTime > (1000 * 60)) {
                // 1 min old
                Constants.currentLocation.postValue(null)
            }
        }

        // Stopping first drops whatever request onAppBackgrounded set before the no-argument
        // start.
        locationProvider?.stopLocationUpdates()
        locationProvider?.startLocationUpdates()

        // A socket that getSocket never created stays null and is not built here.
        mSocket?.takeUnless { it.connected() }?.connect()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }


    /**
     * Replaces the provider after a permission change: the old one is stopped and destroyed, and
     * the new one only logs each location it reports. This method starts no updates itself; the
     * next onAppForegrounded does.
     */
    fun locationPermissionChanged() {
        locationProvider?.stopLocationUpdates()
        locationProvider?.destroy()

        locationProvider = FusedLocationProviderNew(this, object : FusedLocationProviderNew.NotifyCallback {
            override fun onGettingLocation(
                anyData: Any?,
                isClockIn: Boolean,
                requestType: FusedLocationProviderNew.Companion.RequestType,
                extra: String?
            ) {
                // anyData is cast to Location; a null passes through and logs "null,null".
                val mLocation = anyData as Location?

                CommonUtils.Log(logTag, "${mLocation?.latitude},${mLocation?.longitude}")
            }

        })
    }

    /**
     * Builds the provider with the same logging callback on first call and returns it; unlike
     * locationPermissionChanged, it never replaces an existing one.
     */
    fun getLocationManager(): FusedLocationProviderNew {
        if (locationProvider == null) {
            locationProvider = FusedLocationProviderNew(this, object : FusedLocationProviderNew.NotifyCallback {
                override fun onGettingLocation(
                    anyData: Any?,
                    isClockIn: Boolean,
                    requestType: FusedLocationProviderNew.Companion.RequestType,
                    extra: String?
                ) {
                    val mLocation = anyData as Location?

                    CommonUtils.Log(logTag, "${mLocation?.latitude},${mLocation?.longitude}")
                }

            })
        }
        return locationProvider!!
    }

    /**
     * Sets the global RxJava handler for errors that cannot reach a subscriber; every such error
     * passes through this lambda.
     */
    private fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException && throwable.cause != null) {
                return@setErrorHandler
            }

            val error: Throwable = throwable

            // IOException, which includes SocketException, and InterruptedException are ignored
            // without a log.
            if ((error is IOException) || (error is SocketException)) {
                return@setErrorHandler
            }

            if (error is InterruptedException) {
                return@setErrorHandler
            }

            // These are handed to the current thread's uncaught handler; a thread without its own
            // handler falls back to its thread group, which passes the error to the default
            // handler, the ExceptionHandler set in onCreate outside the watchdog process.
            if ((error is NullPointerException) || (error is IllegalArgumentException)) {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(), error
                )
                return@setErrorHandler
            }
            if (error is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(), error
                )
                return@setErrorHandler
            }
            // Every other error is only logged with its stack trace.
            CommonUtils.Log(
                "Undeliverable exception",
                error.stackTraceToString()
            )
        }
    }

    /**
     * The first call builds MyCustomSocket from the application context and connects it. A
     * URISyntaxException leaves mSocket null, so null is returned and the next call tries again;
     * other exceptions reach the caller.
     */
    fun getSocket(): MyCustomSocket? {
        if (mSocket == null) {
            try {
                mSocket = MyCustomSocket(context!!)
                mSocket?.connect()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        return mSocket
    }

    /**
     * setKeys and runFallBackStatergy call this after changing keys, so the next getSocket builds
     * a new instance.
     */
    fun clearSocket() {
        mSocket?.disconnect()
        this.mSocket = null
    }

    fun getSharedPref(): SharedPreferences? {
        if (preferences == null)
            preferences = MySharedPrefrences.getInstance(this)
        return preferences
    }

    /**
     * Logout cleanup. Steps run in order on the calling thread, except the face database wipe,
     * which runs on the io scheduler and may finish after this method returns.
     */
    override fun clearSession(context: Context) {
        // stop geofencing service if running
        if (MySharedPrefrences.getBooleanKey(
                context,
                "geofencing_enabled_1"
            ) && CommonUtils.isMyServiceRunning(this, GeofencingService::class.java)
        ) {
            // The service is asked to stop through an ACTION_STOP intent only when geofencing is
            // enabled and GeofencingService is running.
            val intent = Intent(context, GeofencingService::class.java)
            intent.action = "ACTION_STOP"
            context.startService(intent)
        }
        // The token is blanked rather than removed, both in preferences and in Constants, so
        // onCreate reads an empty string on the next start.
        MySharedPrefrences.setKey(context, "token", "")
        context.cacheDir.deleteRecursively()
        SharedMemory.allSurveyData = null
        SharedMemory.allFormsData = null
        SharedMemory.activeTrigger.clear()
        SharedMemory.triggers.clear()
        Constants.TOKEN = ""
        Constants.EMPLOYEES.clear()

        NotificationManagerCompat.from(context).cancelAll()
        FirebaseMessaging.getInstance().deleteToken()

        UploadImageWorker.stopSchedule(this)

        // Single.just gets the database on this thread; onSuccess runs on io, clears
        // Constants.registered and deletes all face rows there, then disposes itself. This
        // subscription is not added to compositeDisposable.
        Single.just(FaceRecDatabase.getDatabase(context))
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<FaceRecDatabase>() {
                override fun onSuccess(db: FaceRecDatabase) {
                    Constants.registered.clear()
                    FaceRecDatabase.getDatabase(context).analyticsDao().deleteAll()
                    dispose()
                }

                override fun onError(e: Throwable) {
                    dispose()

                }
            })
        // Only an Activity context clears the socket view model data, and getSocket creates and
        // connects a socket if none exists yet.
        if (context is Activity) {
            (context.application as ZMApplication).getSocket()?.viewModel?.clearData()
        }
        OfflinePunchWorker.stopSchedule(this)
        GeofencingAlarmReceiver.cancelAlarm(this)
        GeofencingLocationWorker.stopSchedule(this)
    }

    /**
     * The context must be a BaseActivity; any other context makes the cast throw
     * ClassCastException after LoginActivity has already been started. finishAffinity then
     * finishes the caller and the activities below it that share its affinity.
     */
    override fun navigateToLogin(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(intent)
        (context as BaseActivity).finishAffinity()
    }

    /**
     * Events are dropped while firebaseAnalytics is null, which is only before onCreate sets it.
     */
    override fun logEvent(page: String, bundle: Bundle) {
        firebaseAnalytics?.logEvent(page, bundle)
    }

    override fun track(event: String, props: JSONObject) {

    }

    override fun addRecentAction(action: RecentActionsItem) {
        RecentActions.insertRecentAction(this, action)
    }

    /**
     * Takes either a location or an error text, both optional; the manager is configured again
     * first if the weak reference was cleared.
     */
    fun logLocation(location: Location? = null, error: String?=null) {
        if (logManager?.get() == null) {
            configureLogManager()
        }
        logManager?.get()?.logLocation(location, error)
    }
    fun uploadLogsImmediate() {
        if (logManager?.get() == null) {
            configureLogManager()
        }

        // launch returns at once, so uploadNow below starts without waiting for the stats; they
        // are read on the main dispatcher and logged as "{}" when the manager is gone.
        CoroutineScope(Dispatchers.Main).launch {
            val stats = logManager?.get()?.getStats()
            CommonUtils.Log(logTag, stats?.toString() ?: "{}")
        }
        logManager?.get()?.uploadNow()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        freeMemory()
    }

    /**
     * On API 28 and up the name comes from Application.getProcessName; older versions search the
     * running processes for this pid. A missing entry or name gives false, while a name such as
     * "app:watchdog_process" gives true.
     */
    fun Context.isWatchdogProcess(): Boolean {
        val processName = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            getProcessName()
        } else {
            val pid = android.os.Process.myPid()
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }
        return processName?.contains("watchdog_process") == true
    }


    /**
     * runFinalization and the gc calls are only requests the runtime may ignore; Runtime.gc and
     * System.gc make the same request.
     */
    fun freeMemory() {
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }


    /**
     * These callbacks have empty bodies; only onActivityStarted records state.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Each non-null field is written at once to Constants and to the preference key that
     * runFallBackStatergy later reads; a null field keeps the current value. loginApiUrl is set
     * only in memory.
     */
    private fun setKeys(keyConfig: ConfigKeys?) {
        keyConfig?.baseUrl?.let {
            Constants.PROD_BASE_URL = it
            MySharedPrefrences.setKey(context!!, "base_url", it)
        }

        keyConfig?.payrollBaseUrl?.let {
            Constants.PROD_PAYROLL_URL = it
            MySharedPrefrences.setKey(context!!, "payroll_url", it)
        }
        keyConfig?.webpageUrl?.let {
            Constants.PROD_HRMS_URL = it
            MySharedPrefrences.setKey(context!!, "hrms_url", it)
        }
        keyConfig?.socketUrl?.let {
            Constants.PROD_SOCKET_URL = it
            MySharedPrefrences.setKey(context!!, "socket_url", it)
        }
        keyConfig?.bucketId?.let {
            Constants.PROD_BUCKET = it
            MySharedPrefrences.setKey(context!!, "bucket", it)
        }
        keyConfig?.storageBaseUrl?.let {
            Constants.PROD_FILE_BASE_URL = it
            MySharedPrefrences.setKey(context!!, "storage_base_url", it)
        }
        keyConfig?.benefitsUrl?.let {
            Constants.PROD_BENEFITS = it
            MySharedPrefrences.setKey(context!!, "benefits_url", it)
        }
        keyConfig?.api_key?.let {
            Constants.MAP_API_KEY_JAVASCRIPT = it
            MySharedPrefrences.setKey(context!!, "map_api_key", it)
        }

        keyConfig?.customDashboardUrl?.let {
            Constants.CUSTOM_DASHBOARD_URL = it
            MySharedPrefrences.setKey(context!!, "dashboard_url", it)
        }

        keyConfig?.ssoUrl?.let {
            Constants.SSO_URL = it
            MySharedPrefrences.setKey(context!!, "sso_url", it)
        }
        keyConfig?.atsBaseUrl?.let {
            Constants.PROD_ATS = it
            MySharedPrefrences.setKey(context!!, "ats_base_url", it)
        }
        keyConfig?.pmsBaseUrl?.let {
            Constants.PROD_PMS = it
            MySharedPrefrences.setKey(context!!, "pms_base_url", it)
        }

        keyConfig?.engageBaseUrl?.let {
            Constants.PROD_ENGAGE = it
            MySharedPrefrences.setKey(context!!, "engage_base_url", it)
        }
        keyConfig?.loginApiUrl?.let {
            Constants.PROD_LOGIN_URL = it
        }
        // The list is replaced, not merged, and saved as Gson JSON, e.g. [12, 40] is stored as
        // "[12,40]" for runFallBackStatergy to parse back.
        keyConfig?.tripOrgId?.let {
            Constants.tripOrgId.clear()
            Constants.tripOrgId.addAll(it)
            MySharedPrefrences.setKey(context!!, "trip_org_id", Gson().toJson(it))
        }

        keyConfig?.graceTimeOrgId?.let {
            Constants.graceTimeOrgId.clear()
            Constants.graceTimeOrgId.addAll(it)
            MySharedPrefrences.setKey(context!!, "grace_time_org_id", Gson().toJson(it))
        }

        // tripConfig is keyed by org id text, with "default" as the fallback: org_id 57 uses the
        // "57" entry if present, while org 58 without an entry, or no stored org (-1), uses
        // "default". With neither entry nothing is written.
        keyConfig?.tripConfig?.let {
            val orgId = MySharedPrefrences.getIntegerKey(context!!, "org_id")
            val config = if (orgId != -1 && it[orgId.toString()] != null) {
                it[orgId.toString()]
            } else {
                it["default"]
            }
            // When VersionUtils.isAfter29() is true, upperLimit and lowerLimit are saved;
            // otherwise upperLimit9 and lowerLimit9 go under the same two keys.
            if (config != null) {
                // Add data in Sharedpref
                if (VersionUtils.isAfter29())
                {
                    MySharedPrefrences.setKey(
                        context!!, "upper_limit", config.upperLimit
                    )
                    MySharedPrefrences.setKey(
                        context!!, "lower_limit", config.lowerLimit
                    )
                }else{
                    MySharedPrefrences.setKey(
                        context!!, "upper_limit", config.upperLimit9
                    )
                    MySharedPrefrences.setKey(
                        context!!, "lower_limit", config.lowerLimit9
                    )
                }

                // check_distance is stored as a boolean: checkDistance 1 gives true, and 0 or any
                // other value gives false.
                MySharedPrefrences.setKey(
                    context!!, "check_distance", config.checkDistance == 1
                )
                MySharedPrefrences.setKey(
                    context!!, "time_variant", config.timeVariant
                )
            }

        }
        keyConfig?.api_key_ocrspace?.let {
            Constants.OCRSPACE_API_KEY = it
            MySharedPrefrences.setKey(
                context!!, SharePrefConstant.OCRSPACE_API_KEY, it
            )
        }

        // These run even for a null keyConfig, so every setKeys call drops cached Retrofit state
        // and the socket.
        MyRetrofit.clear()
        clearSocket()
    }

    /**
     * geocoder is shared and set in onCreate with the default locale; the request codes 100 to 102
     * are distinct, so results can be told apart.
     */
    companion object {
        var geocoder: Geocoder? = null
        val TAG: String = javaClass.simpleName
        const val LOCATION_REQUEST_CODE = 100
        const val APP_UPDATE_REQUEST_CODE = 101
        const val REQUEST_CODE_FILE = 102
    }
}
