/*
 * Runs the app's startup screen, which decides where the user goes next. onCreate first blocks
 * cloned installs. On an autostart launch it rebuilds geofences and resumes the trip map.
 * Otherwise it runs a chain of steps: location permission (checkLocationPermission,
 * requestPermission, onPermissionGranted/onPermissionRejected), then the device location-settings
 * check (enableLoc, locationLauncher), then init. init creates the handler and the navigation
 * runnable and starts the logo animation, whose start triggers authenticateToken. Every outcome of
 * the token check (handleResults, handleError, or no token at all) posts that runnable once, after
 * TIME_MILLS. The runnable opens Offline, Login or Dashboard and finishes the task.
 */
package com.ixvator.hrms.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvator.base.Constants
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ErrorResponse
import com.ixvator.base.pojo.UserDetailPojo
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.offline.OfflineActivity
import com.ixvator.hrms.activities.trip.TripSummaryActivity
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.database.FaceRecDatabase
import com.ixvator.hrms.databinding.ActivitySplashBinding
import com.ixvator.hrms.geofencing.GeofencingService
import com.ixvator.hrms.utils.CloneDetector
import com.ixvator.hrms.utils.FusedLocationProviderNew
import com.ixvator.trip.activities.TripMapActivity
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.utils.Utils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fills in BaseActivity's hooks (init, setToolBar, setListeners, onClick, handleError and the
 * permission callbacks) so the base class drives the permission and network plumbing. Navigation
 * state is kept in the handler and runnable fields below.
 */
class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Both are assigned together in init and stay null before that. So every "handler != null"
     * check skips navigation until init has run, and the runnable!! beside it cannot be null.
     * onDestroy sets the handler back to null so that late network callbacks post nothing.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Taken from the "from_trip_notification" intent extra (0 when absent) and passed unchanged to
     * DashboardActivity by the navigation runnable.
     */
    private var isStartedForTrip = 0

    /**
     * The boolean to check if the animation is started.
     */
    private var animationStarted: Boolean = false

    enum class BaseResponseType {
        AUTHENTICATE_TOKEN,
        UPDATE_REQUEST
    }

    /**
     * Receives the result of the system location-settings dialog launched from enableLoc. It is
     * registered as a property initializer because the Activity Result API needs registration
     * before the activity reaches STARTED. Both outcomes continue to init. A refusal first sets
     * ZMApplication.isHighAccuracy to false and shows a notice whose Ok button calls init.
     */
    val locationLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            init()
        } else {
            (application as ZMApplication).isHighAccuracy = false

            CommonUtils.showAlertWithAction(
                context,
                null,
                getString(R.string.location_disabled_message),
                { dialog: DialogInterface, which: Int -> init() },
                null,
                "Ok",
                null
            )
        }

    }

    /**
     * {@inheritDoc}.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        // The clone check comes before any other setup. The early return leaves only this
        // non-cancelable dialog on screen, and its button closes the whole task. No permission,
        // geofencing or navigation work starts on a cloned install.
        if (CloneDetector.isCloned(this)) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.cloned_app_detected))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    finishAffinity()
                }.show()
            return
        }
        checkDateTime = false
        setToolBar()
        freeMemory()

        // An autostart launch skips the permission flow, the animation and the token check. It
        // only restores geofencing and sends the user straight to the trip map.
        val fromAutostart: Boolean = intent.getBooleanExtra("from_autostart", false)

        isStartedForTrip = intent.getIntExtra("from_trip_notification", 0)
        if (fromAutostart) {
            restartGeoFencing()
            restartTrip()
        } else {
            checkLocationPermission()
            setListeners()
        }
    }

    /**
     * Restores the in-memory geofence table from the stored geofencing rows, then re-enables the
     * geofencing service. Single.just evaluates getAnalyticsDatabase right away on the calling
     * thread. Only the subscribe block, with the DAO query, runs on the io scheduler.
     */
    private fun restartGeoFencing() {

        Single.just(
            AppDatabase.getAnalyticsDatabase(this)
        )
            .subscribeOn(Schedulers.io())
            .subscribe {

                // Constants.BAY_AREA_LANDMARKS is a shared global, so it is emptied first.
                // Otherwise geofences deleted from the database would stay in memory.
                Constants.BAY_AREA_LANDMARKS.clear()
                val data = it.analyticsDao().getAllGeofencingData()
                // Keys are built as name(geo_id), so a geofence named Office with geo_id 7 becomes
                // "Office(7)". LatLngResponse receives lng first, then lat, exactly as written. A
                // null coordinate becomes 0.0.
                data.forEach { geofence ->
                    Constants.BAY_AREA_LANDMARKS[geofence.name + "(" + geofence.geo_id + ")"] =
                        LatLngResponse(
                            geofence.lng?.toDouble() ?: 0.0,
                            geofence.lat?.toDouble() ?: 0.0,
                        )
                }
                // Runs on the main thread, and only after the map has been refilled.
                runOnUiThread { enableGeoFencing(this) }
            }
            .addTo(CompositeDisposable())
    }

    /**
     * Decides whether an interrupted trip should resume after an autostart. The decision uses the
     * stored "trip_start_time", parsed with the pattern yyyy-MM-dd HH:mm:ss, and the milliseconds
     * elapsed since then. The trip state is touched only when PositionIntervalService is not
     * running. If it is running, the map opens with SINGLE_TOP and CLEAR_TOP and nothing else
     * changes.
     */
    private fun restartTrip() {
        val startTime = MySharedPrefrences.getStringKey(
            binding.root.context,
            "trip_start_time"
        )
        val tripStartTimeMIlls: Long = CommonUtils.getDateTimeMillisFromString(
            startTime,
            "yyyy-MM-dd HH:mm:ss"
        )
        val timeDiff: Long = CommonUtils.getCurrentDateTimeMillis() - tripStartTimeMIlls

        CommonUtils.Log(TAG, timeDiff.toString())

        val intent = Intent(context, TripMapActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("param4", getString(R.string.trip))

        val currentContext = context
        if (currentContext != null && !CommonUtils.isMyServiceRunning(currentContext, PositionIntervalService::class.java)) {

            // Plain assignment, not addFlags: it replaces the SINGLE_TOP and CLEAR_TOP flags set
            // above, leaving only REORDER_TO_FRONT.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // Worked case, with a trip id of 42 stored: if more than TripSummaryActivity.TIME_DIFF
            // ms have elapsed, the id is reset to -1 and the map opens without resuming. If less
            // time has elapsed, the map gets "from_auto" and location updates are flagged on. A
            // missing start time always resets the id. An elapsed time exactly equal to TIME_DIFF
            // matches neither branch and leaves the id alone.
            if ((Utils.getTripId(binding.root.context) != -1
                        && timeDiff > TripSummaryActivity.TIME_DIFF)
                || startTime.isNullOrEmpty()
            ) {
                Utils.setTripId(binding.root.context, -1)
            } else if (Utils.getTripId(binding.root.context) != -1
                && startTime.isNotEmpty() && timeDiff < TripSummaryActivity.TIME_DIFF
            ) {
                intent.putExtra("from_auto", true)
                Utils.setRequestingLocationUpdates(binding.root.context, true)
            }
        }
        // Every path through restartTrip ends here. The trip map opens and the splash task is
        // closed.
        startActivity(intent)
        finishAffinity()
    }


    /**
     * Picks the permission gate by platform level. When VersionUtils.isAfter29 is true, only
     * background location is checked. Else, when isAfter23 is true, fine location must be granted;
     * if it is not, a denial alert with no action is shown and geofencing stays off. Older levels
     * start geofencing directly.
     */
    private fun enableGeoFencing(context: Context) {
        if (VersionUtils.isAfter29()) {
            checkBackgroundLocationPermission(context)
        } else if (VersionUtils.isAfter23()) {
            if ((ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                        != PackageManager.PERMISSION_GRANTED)
            ) {
                CommonUtils.showAlertWithAction(
                    context,
                    context.resources.getString(R.string.permission_denied),
                    context.resources
                        .getString(R.string.by_denying_permission_you_can_not_use_App),
                    null, null,
                    context.getString(R.string.ok), null
                )
            } else {
                initGeofencing(context)
            }
        } else {
            initGeofencing(context)
        }
    }

    /**
     * Starts geofencing only if background location is already granted. Otherwise it does nothing:
     * it neither requests the permission nor shows a message.
     */
    private fun checkBackgroundLocationPermission(context: Context) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            initGeofencing(context)
        }
    }

    /**
     * Starts the geofencing service only when the "geofencing_enabled_1" preference is true,
     * sending it the "ACTION_START" action.
     */
    private fun initGeofencing(context: Context) {
        if (MySharedPrefrences.getBooleanKey(
                context,
                "geofencing_enabled_1"
            )
        ) {
            val intent = Intent(context, GeofencingService::class.java)
            intent.action = "ACTION_START"
            // From Android O, an app not in the foreground may not start a plain background
            // service, so startForegroundService is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    /**
     * Prepares navigation and starts the animation, but does not post the runnable itself. The
     * runnable is posted later from the token-check paths. init is the common end point of the
     * permission and location-settings flow, reached from locationLauncher, enableLoc,
     * checkLocationPermission and onPermissionRejected.
     */
    override fun init() {
        (application as ZMApplication).locationPermissionChanged()
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {

            // Destination rules. OfflineActivity is chosen when user_emp_id is not -1,
            // offline_enabled is 1, a token is stored and there is no network. For example, emp id
            // 5, offline 1, a token and no connection goes offline; the same user with a
            // connection reaches Dashboard. Failing that, an empty token means Login and any other
            // token means Dashboard.
            val intent: Intent = when {
                (MySharedPrefrences.getIntegerKey(
                    context!!,
                    "user_emp_id"
                ) != -1) && (MySharedPrefrences.getIntegerKey(
                    context!!, "offline_enabled"
                ) == 1) && (MySharedPrefrences.getStringKey(
                    context!!,
                    "token"
                ).toString().isNotEmpty()) && !CommonUtils.isNetworkConnected(
                    context
                ) -> Intent(context, OfflineActivity::class.java)


                else -> {
                    if (MySharedPrefrences.getStringKey(
                            context!!,
                            "token"
                        ).toString().isEmpty()
                    ) {
                        Intent(context, LoginActivity::class.java)
                    } else {
                        val intent =
                            Intent(context, DashboardActivity::class.java).apply {
                                putExtra("from_trip_notification", isStartedForTrip)
                            }

                        intent
                    }
                }
            }
            // These flags, together with finishAffinity below, close the splash and any activities
            // beneath it in the task, so Back does not return here.
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context!!.startActivity(intent)
            (context as BaseActivity).finishAffinity()
        }

        // If the package lookup fails, the exception is swallowed and the version label keeps its
        // layout text.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            binding.tvVersion.text = String.format("Ver %s", packageInfo.versionName)
        } catch (e: Exception) {
        }
        (application as ZMApplication).uploadLogsImmediate()
        animate()
    }

    /**
     * Left empty, although onCreate still calls it.
     */
    override fun setToolBar() {
    }

    override fun setListeners() {
    }



    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * This method is called whenever the window focus is changed.
     */
    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        // super is called only while the window has focus and animationStarted is false. In every
        // other case the base handling is skipped.
        if (hasFocus && !animationStarted) {

            super.onWindowFocusChanged(hasFocus)
        }
    }

    /**
     * Runs the entry animation and starts the token check. The logo rises by the _20sdp dimension,
     * starting after STARTUP_DELAY (300 ms) and lasting ANIM_ITEM_DURATION (1000 ms).
     */
    private fun animate() {
        val imgLogo: ImageView = findViewById(R.id.img_logo)
        val container: ViewGroup = findViewById(R.id.container)

        val imgLogoTargetY: Int = resources.getDimension(R.dimen._20sdp).toInt()

        ViewCompat.animate(imgLogo)
            .translationY(-imgLogoTargetY.toFloat())
            .setStartDelay(STARTUP_DELAY.toLong())
            .setDuration(ANIM_ITEM_DURATION.toLong())
            .setInterpolator(DecelerateInterpolator(1.2f)).setListener(object :
                ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {
                    // The network call is tied to the animation's actual start, so authentication
                    // begins about 300 ms after init, not when init is called.
                    authenticateToken()
                }

                override fun onAnimationEnd(view: View) {}

                override fun onAnimationCancel(view: View) {}
            }).start()

        // Each child is staggered by its index: delay = ITEM_DELAY * i + 500. For example, child 2
        // starts at 300*2+500 = 1100 ms. Progress bars are scaled to full size over 500 ms. All
        // other views slide to translationY 0 and fade to alpha 1 over 1000 ms.
        for (i in 0 until container.childCount) {
            val v = container.getChildAt(i)

            val viewAnimator: ViewPropertyAnimatorCompat =
                if (v !is ProgressBar) {
                    ViewCompat
                        .animate(v)
                        .translationY(0f)
                        .alpha(1f)
                        .setStartDelay(((ITEM_DELAY * i) + 500).toLong())
                        .setDuration(ANIM_ITEM_DURATION.toLong())
                } else {
                    ViewCompat.animate(v).scaleY(1f).scaleX(1f)
                        .setStartDelay(((ITEM_DELAY * i) + 500).toLong())
                        .setDuration(500L)
                }

            viewAnimator.setInterpolator(DecelerateInterpolator()).start()
        }
    }

    /**
     * This method will authenticate the token of the already logged in user.
     */
    private fun authenticateToken() {

        // The profile is fetched only when a non-empty token is stored. With no token, no request
        // is made and navigation is simply scheduled TIME_MILLS (1500 ms) later.
        if (MySharedPrefrences.getStringKey(context!!, "token") != null && MySharedPrefrences.getStringKey(
                context!!,
                "token"
            )!!.length != 0
        ) {
            val observable: Observable<BaseResponse<UserDetailPojo>>? =
                MyRetrofit.getLoginApiRetrofit(context)?.authenticateToken()
            // The call runs on the io scheduler, and results come back on the main thread, so
            // handleResults and handleError update preferences and post to the handler on the UI
            // thread. The subscription is tracked in BaseActivity's compositeDisposable.
            compositeDisposable.add(
                observable!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ baseResponse ->
                        handleResults(baseResponse?.data)
                    }, { throwable: Throwable ->
                        if (handler != null && throwable is HttpException) {
                            // Posted here only for HTTP errors, before handleError, because that
                            // method returns early for them without posting. On a forced logout it clears the token
                            // synchronously, so when this fires 1500 ms later the runnable reads
                            // an empty token and opens LoginActivity.
                            handler!!.postDelayed(runnable!!, TIME_MILLS)
                        }
                        // For non-HTTP failures, handleError posts the runnable itself. Together
                        // with the post above for HTTP errors, each failure schedules navigation
                        // exactly once.
                        handleError(throwable)
                    })
            )
        } else {
            if (handler != null) {
                handler!!.postDelayed(runnable!!, TIME_MILLS)
            }
        }
    }

    /**
     * This method will handle the response received from the network calls made through the retrofit.
     *
     * @param userDetailPojo The data received from the network call.
     */
    private fun handleResults(userDetailPojo: UserDetailPojo?) {
        // Copies the authenticated user's profile into shared preferences, then schedules
        // navigation. A null profile skips every write but still navigates.
        if (userDetailPojo != null) {
            MySharedPrefrences.setKey(context!!, "org_name", userDetailPojo.orgName)
            MySharedPrefrences.setKey(context!!, "org_logo", userDetailPojo.orgLogo)
            MySharedPrefrences.setKey(context!!, "user_img", userDetailPojo.userImg)
            MySharedPrefrences.setKey(context!!, "doj", userDetailPojo.joiningDate)
            MySharedPrefrences.setKey(context!!, "department_id", userDetailPojo.department)
            MySharedPrefrences.setKey(context!!, "emp_name", userDetailPojo.empName)
            MySharedPrefrences.setKey(context!!, "org_time_zone", userDetailPojo.zoneName)
            MySharedPrefrences.setKey(context!!, "ng_date_str", userDetailPojo.ngDateStr)
            MySharedPrefrences.setKey(context!!, "ng_time_str", userDetailPojo.ngTimeStr)
            MySharedPrefrences.setKey(context!!, "user_id", userDetailPojo.userId)
            MySharedPrefrences.setKey(context!!, "user_emp_id", userDetailPojo.userEmpId)
            MySharedPrefrences.setKey(context!!, "location_id", userDetailPojo.location)
            MySharedPrefrences.setKey(
                context!!,
                "auto_trip_enabled",
                userDetailPojo.autoTripEnabled
            )
            MySharedPrefrences.setKey(context!!, "is_manager", userDetailPojo.isIsTeamLead)
            MySharedPrefrences.setKey(context!!, "org_logo", userDetailPojo.orgLogo)
            MySharedPrefrences.setKey(context!!, "email", userDetailPojo.email)
            MySharedPrefrences.setKey(
                context!!,
                "date_of_birth",
                userDetailPojo.dateOfBirth
            )
            // Stored as true only when the value's toInt() equals 1. A null value makes the
            // comparison false.
            MySharedPrefrences.setKey(
                context!!,
                "is_grace_applicable",
                userDetailPojo.is_grace_applicable?.toInt() == 1
            )

            MySharedPrefrences.setKey(
                context!!,
                "org_id",
                userDetailPojo.orgId
            )
            // The bucket URL is UrlBuilder's base URL with orgId appended directly. No separator
            // is added here.
            Constants.setBucketURL(UrlBuilder.getUrl().append(userDetailPojo.orgId).toString())
            MySharedPrefrences.setKey(context!!, "employee_code", userDetailPojo.empId)
            // Role id 8 marks an admin
            MySharedPrefrences.setKey(
                context!!,
                "is_admin",
                userDetailPojo.roleIds?.any { it == 8 }
            )

            // A missing country id is stored as -1.
            MySharedPrefrences.setKey(
                context!!,
                "active_country_id",
                userDetailPojo.activeCountryId ?: -1
            )

            MySharedPrefrences.setKey(context!!, "entity_id", userDetailPojo.entityId)
            MySharedPrefrences.setKeys(context!!, userDetailPojo.settings)

            // Written with this fixed value on every successful profile load.
            MySharedPrefrences.setKey(context!!, "update_version", 251)
        }
        // Reached for both null and non-null profiles, so a successful call always ends with the
        // 1500 ms navigation post.
        if (handler != null && handler != null) {
            handler!!.postDelayed(runnable!!, TIME_MILLS)
        }
    }

    /**
     * Handles failures of the token check. HTTP errors are parsed as an ErrorResponse. If it
     * carries isForceLogin, the stored session is cleared so that the already-posted runnable
     * opens LoginActivity. Any parsing or clearing failure shows a server_error toast instead.
     * Non-HTTP errors only schedule navigation.
     */
    override fun handleError(t: Throwable) {
        if (t is HttpException) {
            val response: Response<*>? = t.response()
            val responseBody: ResponseBody? = response?.errorBody()
            // Create Gson object
            val gson = GsonBuilder().create()

            val baseResponse: ErrorResponse<*>
            try {
                // string() consumes the error body, so it is read only this once.
                val json = responseBody?.string() ?: Gson().toJson(responseBody)
                baseResponse = gson.fromJson(
                    json,
                    ErrorResponse::class.java
                )
                if (baseResponse.isForceLogin) {
                    // The enabled flag must be read before it is reset to false below; otherwise
                    // the running geofencing service would never receive ACTION_STOP.
                    if (MySharedPrefrences.getBooleanKey(
                            context!!,
                            "geofencing_enabled_1"
                        )
                    ) {
                        val intent = Intent(context, GeofencingService::class.java)
                        intent.action = "ACTION_STOP"
                        startService(intent)
                    }
                    SharedMemory.allSurveyData = null
                    SharedMemory.allFormsData = null
                    SharedMemory.activeTrigger.clear()
                    SharedMemory.triggers.clear()
                    // The token is cleared both in preferences, which the navigation runnable
                    // reads, and in Constants.setTOKEN below.
                    MySharedPrefrences.setKey(context!!, "token", "")
                    MySharedPrefrences.setKey(
                        context!!,
                        "geofencing_enabled_1", false
                    )
                    MySharedPrefrences.setKey(context!!, "auto_geo_clockin", -1)
                    Constants.setTOKEN("")
                    Constants.BAY_AREA_LANDMARKS.clear()
                    // Clears in-memory survey, form and trigger data, the geofence landmarks and
                    // the messaging token, so nothing from the old session remains in memory.
                    FirebaseMessaging.getInstance().deleteToken()
                    // Face-recognition data is wiped on the io scheduler. Constants.registered is
                    // emptied and every row is deleted. The observer disposes itself after success
                    // or error and is not added to compositeDisposable.
                    Single.just(FaceRecDatabase.getDatabase(context!!))
                        .subscribeOn(
                            Schedulers.io()
                        )
                        .subscribe(object : DisposableSingleObserver<FaceRecDatabase>() {
                            override fun onSuccess(db: FaceRecDatabase) {
                                Constants.registered.clear()

                                FaceRecDatabase.getDatabase(context!!).analyticsDao().deleteAll()
                                dispose()
                            }

                            override fun onError(e: Throwable) {
                                dispose()
                            }
                        })


                    // The stored geofences are deleted as well, matching the BAY_AREA_LANDMARKS
                    // clear above, so a later autostart finds nothing to restore.
                    Single.just(
                        AppDatabase.getAnalyticsDatabase(context!!)
                    )
                        .subscribeOn(Schedulers.io())
                        .subscribe {
                            it.analyticsDao().deleteAllGeofences()
                        }
                        .addTo(compositeDisposable)

                    // Removes all notifications this app has posted.
                    NotificationManagerCompat.from(this).cancelAll()
                }
            } catch (e: Exception) {
                // No navigation post here either. authenticateToken already posted it for HTTP
                // errors, so the user still leaves the splash.
                CommonUtils.showToast(
                    context,
                    context!!.resources.getString(R.string.server_error)
                )
            }
            return
        }
        // Only non-HTTP errors reach this point, because the HTTP branch always returns above.
        if (handler != null) {
            handler!!.postDelayed(runnable!!, TIME_MILLS)
        }
    }

    /**
     * Asks Play services whether the device settings meet a high-accuracy request: 30 s interval,
     * 5 s fastest, BLE needed. setAlwaysShow(true) makes the resolution dialog appear without a
     * "never" choice. The request is used only for this check, not to receive locations.
     */
    private fun enableLoc() {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = (30 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setNeedBle(true)
        builder.setAlwaysShow(true)

        val result: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())


        result.addOnSuccessListener { locationSettingsResponse ->
            val state: LocationSettingsStates? =
                locationSettingsResponse.getLocationSettingsStates()

            // Settings are met and location is reported present, so the app continues to init. If
            // the states are null or location is absent, the user can only close the app.
            if (state != null && state.isLocationPresent) {
                init()
            } else {
                CommonUtils.showAlertWithAction(
                    context,
                    null,
                    getString(R.string.location_failed_google_failed_to_connect),
                    { _, _ -> finishAffinity() },
                    null,
                    "Ok",
                    null
                )
            }
        }

        // Failure routing for resolvable errors. RESOLUTION_REQUIRED launches the system dialog
        // through locationLauncher, and the flow continues in its callback.
        // SETTINGS_CHANGE_UNAVAILABLE shows a hardware alert and exits. Any other status code
        // proceeds to init.
        result.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                when (e.statusCode) {
                    // Location settings are not satisfied, but could be fixed by showing the
                    // user a dialog.
                    CommonStatusCodes.RESOLUTION_REQUIRED ->
                        try {
                            val resolvable =
                                e as ResolvableApiException
                            val intentSenderRequest =
                                IntentSenderRequest.Builder(resolvable.resolution).build()
                            locationLauncher.launch(intentSenderRequest)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            CommonUtils.showAlertWithAction(
                                context,
                                null,
                                getString(R.string.gps_settings_manual_failed_to_change),
                                { _, _ -> finishAffinity() },
                                null,
                                "Ok",
                                null
                            )
                        } catch (ex: Exception) {
                            CommonUtils.showAlertWithAction(
                                context,
                                null,
                                getString(R.string.gps_hardware_not_working),
                                { dialog: DialogInterface?, which: Int -> finishAffinity() },
                                null,
                                "Ok",
                                null
                            )
                        }

                    // Location settings are not satisfied and there is no way to fix them.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                        CommonUtils.showAlertWithAction(
                            context,
                            null,
                            getString(R.string.gps_hardware_not_working),
                            { dialog: DialogInterface?, which: Int -> finishAffinity() },
                            null,
                            "Ok",
                            null
                        )

                    else -> init()
                }
            } else {
                // Non-resolvable failures. If Play services is available, a manual-change alert
                // exits the app. If it is unavailable, the user may choose Ignore, which calls
                // init, or Cancel, which exits.
                if (FusedLocationProviderNew.isGooglePlayServicesAvailable(context, false)) {
                    CommonUtils.showAlertWithAction(
                        context,
                        null,
                        getString(R.string.gps_settings_manual_failed_to_change),
                        { dialog: DialogInterface?, which: Int -> finishAffinity() },
                        null,
                        "Ok",
                        null
                    )
                } else {
                    CommonUtils.showAlertWithAction(
                        context,
                        null,
                        getString(R.string.play_services_not_supported),
                        { dialog: DialogInterface?, which: Int -> init() },
                        { dialog: DialogInterface?, which: Int -> finishAffinity() },
                        getString(R.string.ignore),
                        getString(R.string.cancel)
                    )
                }
            }
        }
    }

    /**
     * This method will check if the location permission has been granted or not.
     */
    private fun checkLocationPermission() {
        // "isOpenedFirst" becomes true after the first permission result. Until then, a consent
        // dialog is shown before the system request, both when a rationale is due for fine and
        // coarse location and when neither has been asked yet. In every other denied case the
        // request is made immediately.
        val isOpenedFirst: Boolean =
            MySharedPrefrences.getBooleanKey(context!!, "isOpenedFirst")
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) && ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                if (!isOpenedFirst) {
                    CommonUtils.showAlertWithAction(
                        context,
                        null, getString(R.string.user_consent),
                        { dialog: DialogInterface?, which: Int -> requestPermission() },
                        null,
                        getString(R.string.ok),
                        null
                    )
                } else {
                    requestPermission()
                }
            } else if (MySharedPrefrences.isFirstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) && MySharedPrefrences.isFirstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                if (!isOpenedFirst) {
                    CommonUtils.showAlertWithAction(
                        context,
                        null, getString(R.string.user_consent),
                        { dialog: DialogInterface?, which: Int -> requestPermission() },
                        null,
                        getString(R.string.ok),
                        null
                    )
                } else {
                    requestPermission()
                }
            } else {
                requestPermission()
            }
        } else if (VersionUtils.isAfter23()) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                enableLoc()
            } else {
                init()
            }
        } else {
            init()
        }
    }

    /**
     * This method will request the location permission.
     */
    private fun requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            if (MySharedPrefrences.isFirstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                MySharedPrefrences.firstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    false
                )
            }
            if (MySharedPrefrences.isFirstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                MySharedPrefrences.firstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    false
                )
            }
            requestPermission(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                1
            )
        } else {
            if (MySharedPrefrences.isFirstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                MySharedPrefrences.firstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    false
                )
            }
            if (MySharedPrefrences.isFirstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                MySharedPrefrences.firstTimeAskingPermission(
                    context!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    false
                )
            }
            requestPermission(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                1
            )
        }
    }

    /**
     * After a grant under code 1, the first-run consent dialog is suppressed from then on. If fine
     * location is held, the app is told the permission changed and the settings check follows.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        if (requestCode == 1) {
            MySharedPrefrences.setKey(context!!, "isOpenedFirst", true)
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                (application as ZMApplication).locationPermissionChanged()
                enableLoc()
            }
        }
    }

    /**
     * isOpenedFirst is read before being set true, so only the first rejection shows the denial
     * alert, and its Ok still goes on to enableLoc. On later rejections, enableLoc runs if fine
     * location is held anyway; otherwise init continues without location.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 1) {
            val isOpenedFirst: Boolean =
                MySharedPrefrences.getBooleanKey(context!!, "isOpenedFirst")
            MySharedPrefrences.setKey(context!!, "isOpenedFirst", true)

            if (!isOpenedFirst) {
                val title = context!!.resources.getString(R.string.permission_denied)
                CommonUtils.showAlertWithAction(
                    context,
                    title,
                    context!!.resources
                        .getString(R.string.by_denying_permission_you_can_not_use_App),
                    { dialog: DialogInterface?, which: Int -> enableLoc() },
                    null,
                    "Ok",
                    null
                )
            } else {
                if (ContextCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    (application as ZMApplication).locationPermissionChanged()
                    enableLoc()
                } else {
                    init()
                }
            }
        }
    }

    /**
     * Removing the pending runnable stops a destroyed splash from opening the next screen and
     * finishing the task. Setting the handler to null makes later network callbacks skip their
     * post through the null checks.
     */
    override fun onDestroy() {
        if (handler != null) {
            handler!!.removeCallbacks(runnable!!)
            handler = null
        }
        super.onDestroy()
    }

    /**
     * All durations here are in milliseconds. TIME_MILLS is the delay between the token check
     * finishing and the move to the next screen.
     */
    companion object {

        /*=================================================Animation constants=============================================*/
        /**
         * The duration for which to delay the start of animation.
         */
        const val STARTUP_DELAY: Int = 300
        /**
         * The duration of the animation.
         */
        const val ANIM_ITEM_DURATION: Int = 1000

        /**
         * The duration for which to delay the start of animation of different items.
         */
        const val ITEM_DELAY: Int = 300
        /*=================================================Animation constants=============================================*/

        /**
         * The duration for which to delay the start of the next screen.
         */
        private const val TIME_MILLS: Long = 1500

        const val REQUEST_LOCATION = 100
    }
}
