/*
 * Lets an employee record a clock-in while the device is offline, and shows the most recent punch
 * stored on the device. A tap on the clock-in button checks location permissions, GPS and Play
 * Services, then asks the application's location manager for one fix. The fix comes back through
 * onGettingLocation, which rejects mock or missing locations. getAddress then asks again while the
 * fix is too old, and saveOffline writes it to the local database with status 0. getLastPunch
 * reads the stored row on each resume and after each save, and disables the button while that row
 * still has status 0.
 */
package com.ixvator.hrms.activities.offline

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.ixvator.base.Constants
import com.ixvator.base.database.OfflinePunchData
import com.ixvator.base.pojo.ClockInRequestModel
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PowerSaverHelper
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.DashboardActivity
import com.ixvator.hrms.activities.LoginActivity
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.databinding.ActivityOfflineBinding
import com.ixvator.hrms.receivers.OfflinePunchWorker
import com.ixvator.hrms.utils.FusedLocationProviderNew
import com.ixvator.hrms.utils.FusedLocationProviderNew.Companion.RequestType
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Implements NotifyCallback so the application's location manager can deliver fixes here; init
 * registers this instance with it before any request is made.
 */
class OfflineActivity : BaseActivity(), FusedLocationProviderNew.NotifyCallback {
    lateinit var binding: ActivityOfflineBinding
    /**
     * Resolved lazily from the application, so the manager, its registered callback and its
     * counterLocation belong to the application rather than to this activity.
     */
    private val fusedLocationProviderNew by lazy { (application as ZMApplication).getLocationManager() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        // init runs before setListeners, so the location callback is in place before the clock-in
        // button can be tapped.
        init()
        setListeners()
    }

    override fun setToolBar() {}
    override fun init() {
        // Points the location manager's callback at this activity; without it, fixes requested by
        // markClockin would not reach onGettingLocation here.
        fusedLocationProviderNew.updateCallback(this)

        binding.btnClockin.visibility = View.VISIBLE
        // Check if the current SDK version is Tiramisu (VERSION_CODES.TIRAMISU) or above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Check if the POST_NOTIFICATIONS permission is granted.
            if (ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The POST_NOTIFICATIONS permission is not granted, so request it from the user.
                // Call the `requestPermission` function to request the necessary permission.
                requestPermission(
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    6
                )
            }
        }
    }

    override fun setListeners() {
        ViewUtils.setOnClickListener(binding.btnClockin, this, 1000)
        ViewUtils.setOnClickListener(binding.btnRetry, this, 1000)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Dispatches by view id after the base class has handled the click; a view that matches
        // neither button does nothing here.
        when {
            view.id == binding.btnClockin.id -> {
                CommonUtils.Log("VIEW_UTILS", "ACTUAL FUNCTION Called")
                storeOfflineTime()
            }
            view.id == binding.btnRetry.id -> {
                checkInternetConnection()
            }
        }
    }

    /**
     * Does nothing when no network is found, so the user stays on this screen and can retry.
     * Otherwise a non-empty stored token opens the dashboard and an empty one opens login.
     */
    private fun checkInternetConnection() {
        if (CommonUtils.isNetworkConnected(this)) {
            val mainActivity = if (MySharedPrefrences.getStringKey(
                    getContext()!!, "token"
                ).toString().isNotEmpty()
            ) {
                Intent(getContext(), DashboardActivity::class.java)
            } else {
                Intent(getContext(), LoginActivity::class.java)
            }

            // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task, and
            // finishAffinity then closes this activity and the ones below it in the task.
            mainActivity.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            getContext()!!.startActivity(mainActivity)
            (getContext() as BaseActivity).finishAffinity()
        }
    }

    private var isProcessingClockin = false
    /**
     * Logs the local time only; the stored punch time is taken later in getAddress, in GMT, once a
     * usable fix arrives.
     */
    private fun storeOfflineTime() {
        val localTime = CommonUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ssZ")
        CommonUtils.Log("OFFLINE_PUNCH_TIME", localTime.toString())

        // Always a clock-in from this screen. The worker is scheduled right after the location
        // request starts, on every tap, whether or not a row is later saved.
        markClockin(true, RequestType.clockin)
        OfflinePunchWorker.schedule(this)
    }

    // getting the location
    private fun markClockin(isClockIn: Boolean, from: RequestType?, extra: String? = null) {
        // Three outcomes. If the system would show a rationale for both location permissions, a
        // dialog explains why and its button asks again. If neither permission is granted, both
        // are requested directly. Otherwise at least one is granted and the fix is requested. Both
        // requests use code 100.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                binding.root.context as Activity, Manifest.permission.ACCESS_FINE_LOCATION
            ) && ActivityCompat.shouldShowRequestPermissionRationale(
                binding.root.context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            CommonUtils.showAlertWithAction(
                this@OfflineActivity,
                null,
                getString(R.string.permission_rationale),
                DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                    ActivityCompat.requestPermissions(
                        this@OfflineActivity, arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 100
                    )
                },
                null,
                getString(R.string.ok),
                null
            )
        } else if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                ), 100
            )
        } else {
            // With GPS on but Play Services unavailable, no request is made and no progress is
            // shown, so the tap has no visible effect.
            if (CommonUtils.isGpsEnabled(binding.root.context)) {
                if (FusedLocationProviderNew.isGooglePlayServicesAvailable(binding.root.context)) {
                    // The progress stays visible until onGettingLocation or saveOffline hides it.
                    showProgress()
                    // The two calls differ only in the 30000L argument passed on the second path;
                    // from and extra are forwarded so the callback can tell which request it
                    // answers.
                    if (VersionUtils.isAfter26()) {
                        fusedLocationProviderNew.requestSingleUpdate(binding.root.context, isClockIn, from, extra)
                    } else {
                        fusedLocationProviderNew.requestSingleUpdate(
                            binding.root.context, isClockIn, 30000L, from, extra
                        )
                    }
                }
            } else {
                CommonUtils.showGPSDisabledAlertToUser(binding.root.context)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.tvDate.text = CommonUtils.getCurrentDateTime("EEE, dd MMM yy")

        // Runs on each resume, so a punch saved while the screen was in the background is shown on
        // return.
        getLastPunch()
    }

    @SuppressLint("CheckResult")
    fun getLastPunch() {
        // Single.just evaluates getAnalyticsDatabase on the calling thread. subscribeOn(io) then
        // makes onSuccess, and so the DAO query, run on an io thread, which is why all view
        // changes go through runOnUiThread.
        Single.just(
            AppDatabase.getAnalyticsDatabase(this)
        ).subscribeOn(Schedulers.io()).subscribe(object : DisposableSingleObserver<AppDatabase>() {
            override fun onSuccess(database: AppDatabase) {
                // Execute database operations on the database thread
                val empId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
                // Null when this employee id has no offline row. That hides the last-punch text
                // and leaves the button's enabled state as it was.
                val result = database.analyticsDao().getLastOfflineData(empId)

                if (result != null) {
                    // punchDateTime is stored by getAddress as a GMT string in yyyy-MM-dd
                    // HH:mm:ss. It goes through convertTimeZone and is then reformatted to day,
                    // month name, year and 12-hour time with AM/PM.
                    val punchTimeGMT = CommonUtils.convertTimeZone(
                        result.punchDateTime, "yyyy-MM-dd HH:mm:ss", "GMT"
                    )
                    val date = CommonUtils.convertDateString(
                        punchTimeGMT, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm aa"
                    )

                    // Update the UI on the main thread
                    runOnUiThread {
                        binding.tvLastPunch.text = "Last Punch: $date"
                        // A pending (status 0) offline punch blocks another one
                        binding.btnClockin.isEnabled = result.status != 0
                    }
                }
                runOnUiThread {
                    binding.tvLastPunch.visibility = if (result != null) View.VISIBLE else View.GONE
                }
                dispose()
            }

            override fun onError(t: Throwable) {
                t.printStackTrace()
                dispose()
            }
        })
    }

    override fun onGettingLocation(
        location: Any?, isClockIn: Boolean, from: RequestType?, extra: String?
    ) {
        // location arrives untyped; the nullable cast accepts null but throws for a non-null value
        // that is not a Location.
        val loc = location as Location?
        if (loc != null && CommonUtils.isMockLocation(loc)) {
            CommonUtils.showDialogAlert(
                binding.root.context, getString(R.string.mock_location_not_allowed)
            )
            hideProgress()
            hideDialogProgress()
            return
        }
        // A missing fix ends the flow with one of three messages, chosen by high-accuracy mode and
        // battery-optimization whitelisting; no new request is made here.
        if (loc == null) {
            if ((application as ZMApplication).isHighAccuracy) {
                // In high-accuracy mode, an app that is not whitelisted gets a dialog whose
                // listener opens the whitelisting screen when PowerSaverHelper supplies an intent.
                // This branch returns early and skips the two messages below.
                if (PowerSaverHelper.getIfAppIsWhiteListedFromBatteryOptimizations(
                        binding.root.context
                    ) == PowerSaverHelper.WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED
                ) {
                    CommonUtils.showAlertWithAction(
                        binding.root.context,
                        null,
                        getString(R.string.battery_settings_not_ok_but_not_found),
                        null,
                        DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                            val intent = PowerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(
                                binding.root.context
                            )
                            if (intent != null) {
                                this.startActivity(intent)
                            }
                        },
                        getString(R.string.ok),
                        getString(R.string.enable_by_settings)
                    )
                    hideProgress()

                    return
                }
            }
            if ((application as ZMApplication).isHighAccuracy) {
                // High accuracy is already on, so the message offers no action beyond closing.
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    null,
                    getString(R.string.settings_ok_but_not_found),
                    null,
                    null,
                    getString(R.string.ok),
                    null
                )
            } else {
                // Otherwise the dialog's listener opens the system location settings so the user
                // can change the location mode.
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    null,
                    getString(R.string.settings_not_ok_but_not_found),
                    null,
                    DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    },
                    getString(R.string.ok),
                    getString(R.string.enable_by_settings)
                )
            }
            hideProgress()
            return
        }
        // Only clock-in requests go on to be saved; a fix tagged with another request type is
        // dropped after the checks above.
        if (from == RequestType.clockin) {
            getAddress(loc, isClockIn, from)
        }
    }

    private fun getAddress(location: Location, isClockIn: Boolean, from: RequestType?) {
        // The value compared below against MAX_LOCATION_TIME_OUT is the fix's age as returned by
        // getLocationAge.
        val accuracy = CommonUtils.getLocationAge(location)
        // The counter check comes before the age check. While counterLocation is at or below
        // MAX_LOCATION_COUNTER, a fix older than MAX_LOCATION_TIME_OUT triggers a new request and
        // returns. For example, with a limit of 2, the counter values 0, 1 and 2 each allow a
        // retry. The callback that arrives with counter 3 then gives up and shows the error if its
        // fix is still too old.
        if (fusedLocationProviderNew.counterLocation <= fusedLocationProviderNew.MAX_LOCATION_COUNTER) {
            if (accuracy > fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
                // Clearing Constants.currentLocation before asking again keeps the old fix from
                // being reused. The new request passes isClockIn and from but not extra.
                fusedLocationProviderNew.counterLocation++
                Constants.currentLocation.value = null
                fusedLocationProviderNew.requestSingleUpdate(
                    binding.root.context, isClockIn, from
                )
                return
            }
        } else if (accuracy > fusedLocationProviderNew.MAX_LOCATION_TIME_OUT) {
            // Resetting the counter lets the next tap start a fresh round of retries.
            fusedLocationProviderNew.counterLocation = 0
            CommonUtils.showAlertWithoutFinish(
                binding.root.context, "", getContext()?.getString(R.string.trouble_getting_location)
            )
            hideDialogProgress()
            hideProgress()
            return
        }

        // Reached whenever the fix is young enough, even past the retry limit; the reset makes the
        // next request start counting from zero.
        fusedLocationProviderNew.counterLocation = 0
        val obj = ClockInRequestModel().apply {
            LAT = location.latitude.toString()
            LNG = location.longitude.toString()
            PLACE = "Offline"
            deviceName = android.os.Build.MODEL
            deviceMan = Build.MANUFACTURER
            deviceId = CommonUtils.getUniqueDeviceId(binding.root.context)
            // From this screen isClockIn is always true, so rows saved here are "punch in".
            punchType = if (isClockIn) {
                "punch in"
            } else {
                "punch out"
            }
            // The punch time is the moment of saving in GMT, not the time of the fix, and it uses
            // the same pattern that getLastPunch parses.
            punchDateTime = CommonUtils.getCurrentDateTimeGMT("yyyy-MM-dd HH:mm:ss")

        }
        saveOffline(obj)
    }

    @SuppressLint("CheckResult")
    private fun saveOffline(data: ClockInRequestModel) {
        val context = binding.root.context
        CommonUtils.Log("OFFLINE_DAO", Gson().toJson(data))

        Single.just(
            AppDatabase.getAnalyticsDatabase(context)
        ).subscribeOn(Schedulers.io()).subscribe(object : DisposableSingleObserver<AppDatabase>() {
            // Status 0 marks the row as pending, and getLastPunch reads that value to disable the
            // button. The employee id comes from the same preference key that getLastPunch queries
            // by.
            override fun onSuccess(database: AppDatabase) {
                // Execute database operations on the database thread
                val offlinePunchData = OfflinePunchData(
                    data.LAT,
                    data.LNG,
                    data.PLACE,
                    data.punchType,
                    data.deviceName,
                    data.deviceMan,
                    data.deviceId,
                    data.punchDateTime,
                    0,
                    MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id"),
                    null
                )
                database.analyticsDao().insertOffline(offlinePunchData)
                // Update the UI on the main thread
                isProcessingClockin = false
                runOnUiThread {
                    // Calling getLastPunch refreshes the text and the button state from whatever
                    // row getLastOfflineData now returns.
                    getLastPunch()
                    hideProgress()
                    hideDialogProgress()
                    CommonUtils.showAlertWithoutFinish(
                        context, context.getString(R.string.offline_clock_in_out), getString(R.string.punch_marked_successfully)
                    )
                }
                dispose()
            }

            // The user sees the server-error text; this path does not call getLastPunch, so the
            // screen keeps showing the previous punch.
            override fun onError(t: Throwable) {
                t.printStackTrace()
                isProcessingClockin = false
                runOnUiThread {
                    CommonUtils.showAlertWithoutFinish(
                        context, context.getString(R.string.offline_clock_in_out), getString(R.string.server_error)
                    )
                }
                dispose()
            }
        })
    }
}
