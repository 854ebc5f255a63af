/*
 * Shows a trip on a Google map and lets the user start it, follow it and end it, while the actual
 * tracking runs in PositionIntervalService and ForegroundWorker. Starting goes from onMapReady or
 * the start button to startJob. Results come back as local broadcasts: ResponseReceiver reacts to
 * start and end codes, and MyReceiver turns each location point into a TripData row that
 * addPolyLineFromArray draws with a marker, an accuracy circle and a camera move. The service is
 * bound while the screen is visible, and through onPause while in picture-in-picture. Ending can
 * require a saved remark and then an uploaded file before stopJob runs. Back and leave-hint enter
 * picture-in-picture while a trip id is stored, and otherwise stop the service and finish.
 */
package com.ixvator.trip.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.util.Rational
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvator.base.Constants
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.base.pojo.trip.TripRemarkRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.components.PopupUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.trip.R
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.database.DataBaseHandler
import com.ixvator.trip.database.TripData
import com.ixvator.trip.databinding.ActivityTripMapBinding
import com.ixvator.trip.pojo.ErrorResponse
import com.ixvator.trip.receivers.AdminReceiver
import com.ixvator.trip.services.ForegroundWorker
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.utils.ActivityTransitionReceiver
import com.ixvator.trip.utils.MySharedPrefrences
import com.ixvator.trip.utils.OemBatteryUtils
import com.ixvator.trip.utils.Utils
import com.ixvator.trip.utils.VersionUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.HttpException

class TripMapActivity : BaseActivity(), OnMapReadyCallback {

	/**
	 * Used only in init, to check device ownership and to allow lock task mode for this package.
	 */
	val dpm: DevicePolicyManager by lazy {
		getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
	}

	private lateinit var binding: ActivityTripMapBinding

	/**
	 * Lets only one animated pan run at a time. zoomMapTo clears it before animateCamera, and both
	 * callbacks set it back, so points that arrive during an animation do not move the camera.
	 */
	private var zoomable = true

	/**
	 * Stays null until onMapReady. The drawing helpers use safe calls on it, so anything drawn
	 * before then is skipped and not queued.
	 */
	private var map: GoogleMap? = null

	// Polyline visualising the distance travelled.
	private var runningPathPolyline: Polyline? = null
	/**
	 * The first drawn location jumps to zoom 15.5 with moveCamera and sets this. Later locations
	 * only pan and keep the user's zoom.
	 */
	private var didInitialZoom = false

	private var locationAccuracyCircle: Circle? = null
	private var userPositionMarkerBitmapDescriptor: BitmapDescriptor? = null
	private var userPositionMarker: Marker? = null

	private var lastLocation: Location? = null
	/**
	 * Non-null only between onServiceConnected and onServiceDisconnected. stopJob and
	 * restartService call it directly when it is set, and otherwise send an action intent through
	 * startService.
	 */
	private var locationService: PositionIntervalService? = null
	/**
	 * Non-null while a bind is in place. onResume binds only when it is null, and
	 * unbindFromService nulls it, so one bind is paired with one unbind.
	 */
	private var mServiceConnection: ServiceConnection? = null

	/**
	 * Read from Utils.getTripId. The value -1 sends stopJob, checkPipMode and onMapReady down
	 * their no-trip branches.
	 */
	private var tripId: Int? = null
	private var title: String? = null
	/**
	 * Null when the extra is missing or negative.
	 */
	private var scheduledId: Int? = null
	private var startRemarks: String? = null

	/**
	 * Points buffered by MyReceiver for drawing. It is cleared only after a polyline already
	 * exists, so until then the whole buffer is passed again on each broadcast.
	 */
	private val locationHistory: MutableList<TripData> = ArrayList()
	private lateinit var myReceiver: BroadcastReceiver
	private lateinit var responseReceiver: ResponseReceiver
	private lateinit var client: ActivityRecognitionClient
	private lateinit var activityBroadcastReceiver: ActivityTransitionReceiver

	/**
	 * Cache copy of the document picked at trip end. It is reset to null when the pick fails.
	 */
	private var file: File? = null
	/**
	 * Server-side path of the uploaded end-of-trip file, built in uploadDocument. When it is empty
	 * and an upload is required, the file gate stops the end button, and stopJob passes it to the
	 * service.
	 */
	private var filePath: String? = null

	/**
	 * The progress shown here stays up until the service connects or map data loads. The receivers
	 * are created before onResume registers them, and the extras are read before setToolBar uses
	 * title and init reads the intent again.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityTripMapBinding.inflate(layoutInflater)
		setContentView(binding.root)
		showProgress()
		val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
		myReceiver = MyReceiver()
		responseReceiver = ResponseReceiver()
		client = ActivityRecognition.getClient(this)
		activityBroadcastReceiver = ActivityTransitionReceiver()
		// Keeps the screen on while the map is shown. onDestroy clears the flag.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		intent?.let {
			title = intent.getStringExtra(TITLE)
			// The extra is read with a default of -1, and only non-negative values are kept. For
			// example 0 stays 0, and a missing extra or -3 becomes null.
			scheduledId =
				if (intent.getIntExtra(SCHElDULED_ID, -1) >= 0) intent.getIntExtra(
					SCHElDULED_ID,
					-1
				) else null
			startRemarks = intent.getStringExtra("trip_start_remarks")

			// The trip id comes from the stored value, not from the launching intent.
			tripId = Utils.getTripId(applicationContext)
		}
		setToolBar()
		init()
		setListeners()
	}

	/**
	 * Marks the start as user-intended, then schedules ForegroundWorker with the scheduled id and
	 * start remarks 100 ms later. Because it runs in lifecycleScope, the scheduling is dropped if
	 * the activity is destroyed within that delay.
	 */
	private fun startJob() {
		lifecycleScope.launch {
			PositionIntervalService.setUserIntended(true)
			delay(100)
			ForegroundWorker.scheduleWork(this@TripMapActivity, scheduledId, startRemarks)
		}
	}

	/**
	 * Builds a broadcast PendingIntent for the transitions action with request code 101. From API
	 * 31 the platform requires a mutability flag, so FLAG_IMMUTABLE is added there.
	 * FLAG_UPDATE_CURRENT makes a matching existing intent take the new extras.
	 */
	fun getPendingIntent(): PendingIntent {
		val intent = Intent("com.ixvator.TRANSITIONS_RECEIVER_ACTION")
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PendingIntent.getBroadcast(
				this, 101, intent,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			)
		} else {
			PendingIntent.getBroadcast(this, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT)
		}
	}

	/**
	 * Covers four cases. Bound with a stored trip calls stopTrip(filePath, endInLowSpeed). Bound
	 * without a trip calls stopForegroundService. Unbound, the same two requests go through
	 * startService as ACTION_STOP_TRIP, with the path and low-speed flag as extras, or as
	 * ACTION_STOP_SERVICE. The progress stays up until ResponseReceiver handles the end action.
	 */
	private fun stopJob(endInLowSpeed: Boolean = false) {
		showProgress()
		stopLockTask()
		if (locationService != null) {
			if (Utils.getTripId(applicationContext) != -1) {
				locationService?.stopTrip(filePath, endInLowSpeed)
			} else {
				locationService?.stopForegroundService()
			}
		} else {
			if (Utils.getTripId(applicationContext) != -1) {
				val intent = Intent(context, PositionIntervalService::class.java)
				intent.action = Constants.ACTION_STOP_TRIP
				intent.putExtra("endInlowSpeed", endInLowSpeed)
				intent.putExtra("file_path", filePath)
				context?.startService(intent)
			} else {
				val intent = Intent(context, PositionIntervalService::class.java)
				intent.action = Constants.ACTION_STOP_SERVICE
				context?.startService(intent)
			}

		}
		// Unregistering a receiver that is not registered throws IllegalArgumentException. The
		// catch logs it so stopJob still returns normally.
		try {
			unregisterReceiver(activityBroadcastReceiver)
		} catch (e: IllegalArgumentException) {
			Utils.log(TAG, e.message)
		}
	}

	override fun onResume() {
		super.onResume()
		// From API N, binds on resume only when no connection is held. It pairs with the unbind in
		// onPause and onStop.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			if (mServiceConnection == null)
				bindFromService()
	}

	override fun onPause() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			// In picture-in-picture the bind and receivers are kept so the small window keeps
			// getting points. onStop releases them once the window is gone.
			if (!isInPictureInPictureMode)
				unbindFromService()
		super.onPause()
	}

	private fun bindFromService() {
		Utils.log(TAG, "BIND")
		// Binds only when the service is already running, so BIND_AUTO_CREATE does not start a new
		// service from here. The receivers below are registered either way.
		if (Utils.isMyServiceRunning(this, PositionIntervalService::class.java)) {
			bindServiceConnection()
		}
		// Location points arrive on one action. Start, end and history results share
		// ResponseReceiver, which tells them apart by action and code.
		LocalBroadcastManager.getInstance(this).registerReceiver(
			myReceiver,
			IntentFilter("com.ixvator.hrms.broadcast")
		)
		val intentFilter = IntentFilter()
		intentFilter.addAction("com.ixvator.hrms.start")
		intentFilter.addAction("com.ixvator.hrms.end")
		intentFilter.addAction("com.ixvator.hrms.history")
		LocalBroadcastManager.getInstance(this).registerReceiver(
			responseReceiver,
			intentFilter
		)
	}

	fun unbindFromService() {
		Utils.log(TAG, "UNBIND")
		// The null check keeps the second call (onPause and then onStop) from unbinding twice.
		// LocalBroadcastManager ignores unregistering a receiver it does not hold.
		if (mServiceConnection != null) {
			unbindService(mServiceConnection!!)
			mServiceConnection = null
		}
		LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver)
		LocalBroadcastManager.getInstance(this).unregisterReceiver(responseReceiver)
	}

	override fun init() {
		val mapFragment = supportFragmentManager
			.findFragmentById(R.id.map) as SupportMapFragment
		// The map loads asynchronously, and onMapReady then decides whether to start a trip or
		// show the current one.
		mapFragment.getMapAsync(this)
		// The OEM guidance dialog is skipped when the extra marks an automatic trip started from
		// clock-in.
		requestBatteryOptimizationExemption(
			intent.getBooleanExtra(FROM_CLOCKIN_AUTO_TRIP, false)
		)
		// Only as device owner can the app put itself on the lock task list and pin the screen.
		// stopJob calls stopLockTask when the trip ends.
		if (dpm.isDeviceOwnerApp(packageName)) {
			val adminName = ComponentName(this, AdminReceiver::class.java)
			dpm.setLockTaskPackages(adminName, arrayOf(packageName))
			startLockTask()
		}
	}

	private fun requestBatteryOptimizationExemption(
		isAutoTripFromClockIn: Boolean = false
	) {
		val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
		val packageName = packageName

		// Opens the system exemption dialog only when the app is not already exempt. A device with
		// no activity for the intent only logs the failure.
		if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
			try {
				val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
					data = Uri.parse("package:$packageName")
				}
				startActivity(intent)
			} catch (e: Exception) {
				Utils.log(TAG, "Battery optimization intent failed: ${e.message}")
			}
		}
		
		if (!isAutoTripFromClockIn) {
			showOemBatteryGuidanceIfNeeded()
		}
	}

	private fun showOemBatteryGuidanceIfNeeded() {
		val prefs = getSharedPreferences("trip_prefs", Context.MODE_PRIVATE)
		// The flag is written before the dialog is shown, so the guidance appears once, even if
		// the user skips it, for as long as the preference is kept.
		if (prefs.getBoolean("oem_battery_guidance_shown", false)) return
		prefs.edit().putBoolean("oem_battery_guidance_shown", true).apply()

		AlertDialog.Builder(this)
			.setTitle("Enable Background Activity")
			.setMessage(
				"Your device's battery manager may stop trip tracking in the background, " +
					"causing missed distance.\n\n" +
					"Please allow this app to run in the background / autostart in your device " +
					"settings to ensure accurate tracking."
			)
			.setPositiveButton("Open Settings") { _, _ ->
				OemBatteryUtils.openOemBatterySettings(this)
			}
			.setNegativeButton("Skip", null)
			.setCancelable(true)
			.show()
	}

	override fun setToolBar() {
		binding.tvHeading.text = title
		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		// Back never pops normally. Every back press, including the toolbar home button through
		// onOptionsItemSelected, goes to checkPipMode.
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				checkPipMode()
			}
		})
	}

	/**
	 * Does nothing below API O. With a stored trip id, it enters picture-in-picture. Without one,
	 * it finishes after stopping the service: by ACTION_STOP_SERVICE when the requesting-updates
	 * flag is set, or by stopService when it is not.
	 */
	private fun checkPipMode() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (Utils.getTripId(this) != -1) {
				this@TripMapActivity.enterPictureInPictureMode(updatePictureInPictureParams(true))
			} else {
				if (Utils.requestingLocationUpdates(applicationContext)) {
					val intent = Intent(this@TripMapActivity.context, PositionIntervalService::class.java)
					intent.action = Constants.ACTION_STOP_SERVICE
					this@TripMapActivity.context?.startService(intent)
					finish()
				} else {
					val stopIntent: Intent = Intent(
						this@TripMapActivity.context, PositionIntervalService::class.java
					)
					context?.stopService(stopIntent)
					finish()
				}
			}
		}
	}

	/**
	 * Pressing home during a trip also shrinks the map into picture-in-picture. Without a trip it
	 * ends the service and finishes the activity.
	 */
	@SuppressLint("NewApi")
	override fun onUserLeaveHint() {
		checkPipMode()
		super.onUserLeaveHint()
	}

	override fun setListeners() {
		binding.requestLocationUpdatesButton.setOnClickListener {
			// On API 33 and up, a missing notification permission is requested first. The launcher
			// callback then calls startJob whatever the answer.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				if (ContextCompat.checkSelfPermission(
						this,
						Manifest.permission.POST_NOTIFICATIONS
					) != PackageManager.PERMISSION_GRANTED
				) {
					requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
					return@setOnClickListener
				}
			}
			startJob()
		}
		binding.removeLocationUpdatesButton.setOnClickListener {
			// Ending a trip is gated: first remarks when required and none is saved, then a file
			// when required and none is uploaded. A saved remark taps this button again, so the
			// file gate follows; the upload calls stopJob itself once it succeeds.
			val lastReason = MySharedPrefrences.getStringKey(applicationContext, "reasons")
			MySharedPrefrences.getIntegerKey(applicationContext, "org_id")
			val fileUploadKey =
				MySharedPrefrences.getIntegerKey(applicationContext, "trip_end_file_upload")
			// Read through the base module's MySharedPrefrences, unlike the other keys in this
			// handler.
			val endRemarksKey =
				com.ixvator.base.utils.MySharedPrefrences.getIntegerKey(applicationContext, "trip_end_remarks")
			// With remarks required (key 1) and no saved reason, the sheet opens. Blank text shows
			// an error and keeps the sheet, and non-blank text is posted.
			if (endRemarksKey == 1 && lastReason.isNullOrEmpty()) {
				val popupUtil = PopupUtils.getInstance()
				popupUtil.showRemarksPopup(binding.root.context) { _ ->
					if (!popupUtil.remarksSheetBinding.etRemarks.editText?.text.isNullOrEmpty()) {
						postRemarks(
							popupUtil.remarksSheetBinding.root.context,
							tripId ?: -1,
							popupUtil.remarksSheetBinding.etRemarks.editText?.text.toString()
						)
						popupUtil.hideRemarksBottomsheet()
					} else {
						popupUtil.remarksSheetBinding.etRemarks.editText?.error =
							context?.getString(com.ixvator.base.R.string.please_enter_remarks)
					}
				}
				return@setOnClickListener
			}
			// The popup's action opens the document picker. fileChooserLauncher then uploads the
			// file, and the upload ends the trip.
			if (fileUploadKey == 1 && filePath.isNullOrEmpty()) {
				val popupUtil = PopupUtils.getInstance()
				popupUtil.showFileChooser(binding.root.context) {
					showFileChooser()
				}
				return@setOnClickListener
			}
			stopJob()
		}
	}

	/**
	 * On success the remark is stored under the reasons key, so the remark gate passes when the
	 * button is tapped again. The request is added to compositeDisposable.
	 */
	private fun postRemarks(context: Context, tripID: Int, remark: String) {
		val tripRemarkRequest = TripRemarkRequest(remark, tripID)
		val observable = MyRetrofit.getRetrofit(context)?.postTripRemark(tripRemarkRequest)
		showProgress()
		observable?.subscribeOn(Schedulers.io())!!
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ response ->
				PopupUtils.getInstance().hideRemarksBottomsheet()
				MySharedPrefrences.setKey(applicationContext, "reasons", remark)
				// The tap goes on to the file gate, which ends the trip when no file is required.
				hideProgress()
				binding.removeLocationUpdatesButton.performClick()
			}, { error ->
				handleError(error)
			})
			.addTo(compositeDisposable)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home)
			onBackPressedDispatcher.onBackPressed()
		return super.onOptionsItemSelected(item)
	}

	/**
	 * On connect, hides the progress. If the map is already ready, it clears the path and redraws
	 * the trip from the stored rows. Disconnect only drops the service reference, so
	 * mServiceConnection stays set and onResume will not rebind.
	 */
	private fun bindServiceConnection() {
		mServiceConnection = object : ServiceConnection {
			override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
				val binder = service as PositionIntervalService.LocalBinder
				locationService = binder.service
				hideProgress()
				if (map != null) {
					clearPolyline()
					loadMapData()
				}
			}

			override fun onServiceDisconnected(name: ComponentName?) {
				locationService = null
			}
		}
		bindService(
			Intent(this, PositionIntervalService::class.java),
			mServiceConnection!!,
			Context.BIND_AUTO_CREATE
		)
	}

	/**
	 * Does nothing when tripId is null or -1. An error calls loadMapData again directly.
	 */
	private fun loadMapData() {
		val receiver = Intent("com.ixvator.hrms.history")
		Utils.log("LOAD_MAP_TRIP_ID", "" + tripId)
		if (tripId != null && tripId != -1) {
			showProgress()
			val applicationContext = this@TripMapActivity.context?.applicationContext
			// Single.just evaluates its argument right away on the calling thread. Only the DAO
			// query in the subscriber runs on the io scheduler.
			Single.just(AppDatabase.getAnalyticsDatabase(applicationContext!!))
				.subscribeOn(Schedulers.io())
				.subscribe({ db: AppDatabase ->
					val location: MutableList<TripData> =
						db.analyticsDao().getAllTripData(tripId!!).toMutableList()
					Utils.log("LOAD_MAP", "LOCATION SIZE " + location.size)
					// An empty result calls loadMapData again (from the main thread, as the progress
					// it shows is a view); this repeats until at least one point is stored for the
					// trip.
					if (location.size == 0) {
						runOnUiThread { loadMapData() }
						return@subscribe
					}
					// The marker is removed so drawUserPositionMarker creates it again. The
					// polyline is cleared so addPolyLineFromArray takes its fresh-polyline branch
					// with the full list.
					runOnUiThread {
						binding.srHome.isRefreshing = false
						if (userPositionMarker != null) {
							userPositionMarker!!.remove()
							userPositionMarker = null
						}
						clearPolyline()
						addPolyLineFromArray(location)
						hideProgress()
					}
				}, { e ->
					loadMapData()
				}).addTo(compositeDisposable)
		}
	}

	/**
	 * When updates are not being requested, it clicks the start button, which leads to startJob.
	 * When requesting but no trip id is stored, it resets the flag. With a trip, it restarts the
	 * service if launched by autostart or if the service is not running, then draws stored points.
	 * The location permission is asked only while updates are requested.
	 */
	override fun onMapReady(googleMap: GoogleMap) {
		map = googleMap
		if (Utils.requestingLocationUpdates(applicationContext)) {
			if (!checkPermissions()) {
				requestPermissions()
			}
		}
		// Start the Job
		if (!Utils.requestingLocationUpdates(applicationContext))
			binding.requestLocationUpdatesButton.performClick()
		else if (tripId == null || tripId == -1) {
			Utils.setRequestingLocationUpdates(applicationContext, false)
		} else {
			if (!intent.getBooleanExtra(FROM_AUTOSTART, false)) {
				if (!Utils.isMyServiceRunning(applicationContext, PositionIntervalService::class.java))
					restartService()
			} else {
				restartService()
			}
			loadMapData()
		}
	}

	/**
	 * Calls the bound service directly when possible, otherwise sends ACTION_RESTART_SERVICE
	 * through startService.
	 */
	private fun restartService() {
		if (locationService != null) {
			locationService!!.restartService()
		} else {
			val intent = Intent(context, PositionIntervalService::class.java)
			intent.action = Constants.ACTION_RESTART_SERVICE
			startService(intent)
		}
	}

	/**
	 * Return the current state of the permissions needed.
	 */
	private fun checkPermissions(): Boolean {
		// Only fine location is checked, and only fine location is requested below.
		val permissionState = ActivityCompat.checkSelfPermission(
			this,
			Manifest.permission.ACCESS_FINE_LOCATION
		)

		return permissionState == PackageManager.PERMISSION_GRANTED
	}

	private fun requestPermissions() {
		val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
			this,
			Manifest.permission.ACCESS_FINE_LOCATION
		)

		// When a rationale is due, the request waits behind an indefinite snackbar's OK action.
		if (shouldProvideRationale) {
			Log.i(TAG, "Displaying permission rationale to provide additional context.")

			Snackbar.make(
				findViewById(android.R.id.content),
				R.string.permission_rationale,
				Snackbar.LENGTH_INDEFINITE
			).setAction(R.string.ok) {
				// Request permission
				ActivityCompat.requestPermissions(
					this,
					arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
					REQUEST_PERMISSIONS_REQUEST_CODE
				)
			}.show()
		} else {
			Log.i(TAG, "Requesting permission")
			// Request permission
			ActivityCompat.requestPermissions(
				this,
				arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
				REQUEST_PERMISSIONS_REQUEST_CODE
			)
		}
	}

	/**
	 * Callback received when a permissions request has been completed.
	 */
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		Log.i(TAG, "onRequestPermissionResult")

		// Only grantResults[0] is read because one permission is requested. Granted starts the
		// trip, and denied offers the app settings screen.
		if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
			when {
				// An empty result means the request was cancelled.
				grantResults.isEmpty() -> Log.i(TAG, "User interaction was cancelled.")

				// Permission granted.
				(grantResults[0] == PackageManager.PERMISSION_GRANTED) -> startJob()

				// Permission denied.
				else -> Snackbar.make(
					findViewById(android.R.id.content),
					R.string.permission_denied_explanation,
					Snackbar.LENGTH_INDEFINITE
				).setAction(R.string.settings) {
					// Build intent that displays the App settings screen.
					val intent = Intent()
					intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
					// The package part is a fixed string, not packageName.
					val uri = Uri.fromParts(
						"package",
						"com.ixvator.trip", null
					)
					intent.data = uri
					intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
					startActivity(intent)
				}.show()
			}
		}
	}

	/**
	 * Builds the trip path from a list of points. A null list returns right away. In every
	 * non-empty case, the last point then places the marker, the accuracy circle and the camera,
	 * and a null accuracy counts as 0.
	 */
	private fun addPolyLineFromArray(locations: List<TripData>?) {
		showProgress()
		if (locations == null) {
			return
		}
		// Draw a new polyline section if this is the first location or we don't have a polyline
		// yet.
		if (locations.size > 1 && runningPathPolyline == null) {
			var pts: MutableList<LatLng>? = null
			for (i in 0 until locations.size - 1) {
				val start = locations[i]
				val next = locations[i + 1]
				// Start a new section.
				if (i == 0) {
					val startPos = LatLng(start.lat!!, start.lng!!)
					val nextPos = LatLng(next.lat!!, next.lng!!)

					runOnUiThread {
						runningPathPolyline = map?.addPolyline(
							PolylineOptions()
								.add(startPos, nextPos)
								.jointType(JointType.ROUND)
								.geodesic(false)
						)
						runningPathPolyline?.zIndex = 1000f
					}
				} else {
					// Mark the end of an existing section.
					val end = LatLng(next.lat!!, next.lng!!)
					if (pts == null) {
						pts = runningPathPolyline!!.points
					}
					pts!!.add(end)
					if (pts.size >= locations.size) {
						runningPathPolyline!!.points = pts
					}
				}
			}
		} else if (locations.size > 1) {
			var pts: MutableList<LatLng>? = null
			for (i in 0 until locations.size - 1) {
				val next = locations[i + 1]
				val end = LatLng(next.lat!!, next.lng!!)
				if (pts == null) {
					pts = runningPathPolyline!!.points
				}
				pts!!.add(end)
				if (pts.size >= locations.size) {
					runningPathPolyline!!.points = pts
				}
			}
		} else if (locations.size == 1 && runningPathPolyline == null) {
			val start = locations[locations.size - 1]
			val start2 = locations[locations.size - 1]
			val startPos = LatLng(start.lat!!, start.lng!!)
			val startPos2 = LatLng(start2.lat!!, start2.lng!!)
			runOnUiThread {
				runningPathPolyline = map?.addPolyline(
					PolylineOptions()
						.add(startPos, startPos2)
						.jointType(JointType.ROUND)
						.geodesic(true)
				)
				runningPathPolyline?.zIndex = 1000f
			}
		} else if (locations.size == 1 && runningPathPolyline != null) {
			val start2 = locations[0]
			val end = LatLng(start2.lat!!, start2.lng!!)
			var pts: MutableList<LatLng>? = runningPathPolyline?.points
			pts?.add(end)
			if (pts != null) {
				runningPathPolyline?.setPoints(pts)
			}
		}
		if (!locations.isEmpty()) {
			val location = Location("gps")
			location.latitude = locations[locations.size - 1].lat!!
			location.longitude = locations[locations.size - 1].lng!!
			location.accuracy = locations[locations.size - 1].accuracy?.toFloat() ?: 0f
			drawUserPositionMarker(location)
			drawLocationAccuracyCircle(location)
			zoomMapTo(location)
		}
		hideProgress()
	}

	/**
	 * Draws the position marker at current location
	 * @param location
	 */
	private fun drawUserPositionMarker(location: Location) {
		val userLatLng = LatLng(location.latitude, location.longitude)
		// The bitmap is loaded once and reused. The marker is added once and then only moved. If
		// the map is not ready, the marker stays null and is tried again on the next point.
		if (userPositionMarkerBitmapDescriptor == null)
			userPositionMarkerBitmapDescriptor =
				BitmapDescriptorFactory.fromResource(R.drawable.marker)

		if (userPositionMarker == null)
			userPositionMarker = map?.addMarker(
				MarkerOptions()
					.position(userLatLng)
					.flat(true)
					.icon(userPositionMarkerBitmapDescriptor)
			)
		else {
			userPositionMarker!!.position = userLatLng
		}
	}

	/**
	 * Draws a circle around current location with location.accuracy radius.
	 * @param location
	 */
	private fun drawLocationAccuracyCircle(location: Location) {
		// A negative accuracy draws nothing. An accuracy of 0 gives a zero-radius circle.
		if (location.accuracy < 0) return

		val userLatLng = LatLng(location.latitude, location.longitude)
		val accuracyRadius = location.accuracy.toDouble()
		if (locationAccuracyCircle == null) {
			if (map != null)
				// Fill and stroke use alpha 64 of 255, which is about 25% black.
				locationAccuracyCircle = map!!.addCircle(
					CircleOptions()
						.center(userLatLng)
						.fillColor(Color.argb(64, 0, 0, 0))
						.strokeColor(Color.argb(64, 0, 0, 0))
						.strokeWidth(2f)
						.radius(accuracyRadius)
				)
		} else {
			if (map != null) {
				locationAccuracyCircle!!.radius = location.accuracy.toDouble()
				locationAccuracyCircle!!.center = userLatLng
			}
		}

	}

	/**
	 * Try to zoom so the current location is visible, and some area around it.
	 * @param location current location of user
	 */
	private fun zoomMapTo(location: Location) {
		val userLatLng = LatLng(location.latitude, location.longitude)
		// If moveCamera throws, didInitialZoom stays false and the animated pan below runs
		// instead.
		if (!didInitialZoom) {
			try {
				map?.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 15.5f))
				didInitialZoom = true
				return
			} catch (e: Exception) {
				// Ignored; the animated move below is tried instead.
			}
		}
		if (zoomable) {
			try {
				zoomable = false
				map?.animateCamera(
					CameraUpdateFactory.newLatLng(userLatLng),
					object : GoogleMap.CancelableCallback {
						override fun onFinish() {
							zoomable = true
						}

						override fun onCancel() {
							zoomable = true
						}

					})
			} catch (e: Exception) {
				// Ignored
			}
		}
	}

	/**
	 * An HttpException has its error body parsed by showError. An IOException sends 500 with a
	 * no-network or server-error text. Other throwables send nothing. Results are broadcast on the
	 * given intent's action.
	 */
	fun handleError(t: Throwable, intent: Intent) {
		if (t is HttpException) {
			showError(context!!, t.response()?.errorBody(), intent)
		} else if (t is IOException) {
			if (!Utils.isNetworkConnected(context!!)) {
				sendIntent(
					intent,
					500,
					context?.getString(R.string.no_network)
				)
			} else {
				sendIntent(
					intent,
					500,
					context?.getString(R.string.server_error)
				)
			}
		}
	}

	private fun showError(context: Context, response: ResponseBody?, intent: Intent) {
		val gsonBuilder = GsonBuilder()
		val gson = gsonBuilder.create()
		try {
			// Reading the body with string() consumes it. Any parse failure, or a message that is
			// neither a String nor a List, ends in the catch, which sends 500 with the
			// server-error text.
			val errorResponse: ErrorResponse<*> = gson.fromJson(
				response?.string() ?: Gson().toJson(response), ErrorResponse::class.java
			)

			if (errorResponse.message is String) {
				// A forced login sends 402, which ResponseReceiver answers with stopJob and
				// finish. Everything else sends 500.
				if (errorResponse.isForceLogin)
					sendIntent(
						intent,
						402,
						errorResponse.message as String
					)
				else
					sendIntent(
						intent,
						500,
						errorResponse.message as String
					)
			} else {
				val errMsg = StringBuilder()
				// List messages are joined one per line and trimmed. For example, ["a","b"]
				// becomes "a\nb".
				for (error in errorResponse.message as List<*>) {
					errMsg.append(error.toString())
					errMsg.append(System.getProperty("line.separator"))
				}

				errMsg.trimToSize()
				if (errorResponse.isForceLogin)
					sendIntent(
						intent,
						402,
						errMsg.toString().trim()
					)
				else
					sendIntent(
						intent,
						500,
						errMsg.toString().trim()
					)

			}
		} catch (e: Exception) {
			sendIntent(
				intent,
				500,
				context.getString(R.string.server_error)
			)
		}

	}

	@SuppressLint("NewApi")
	override fun onPictureInPictureModeChanged(
		isInPictureInPictureMode: Boolean,
		newConfig: Configuration
	) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
		// Hides the controls and app bar so the small window shows only the map.
		if (isInPictureInPictureMode) {
			// Hide the full-screen UI (controls, etc.) while in Picture-in-Picture mode.
			binding.linearLayoutCompat.visibility = View.GONE
			binding.appBar.visibility = View.GONE
		} else {
			// Restore the full-screen UI.
			binding.linearLayoutCompat.visibility = View.VISIBLE
			binding.appBar.visibility = View.VISIBLE
		}
	}

	private fun sendIntent(
		intent: Intent,
		code: Int,
		message: String?
	) {
		// The code and message are written onto the passed intent itself before it is broadcast
		// locally.
		intent.putExtra("com.ixvator.hrms.responsecode", code)
		intent.putExtra("com.ixvator.hrms.response", message)
		LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
	}

	private fun clearPolyline() {
		runningPathPolyline?.remove()
		// Nulling the field makes the next addPolyLineFromArray start a new polyline.
		runningPathPolyline = null
	}

	@SuppressLint("NewApi")
	private fun updatePictureInPictureParams(started: Boolean): PictureInPictureParams {
		val visibleRect = Rect()
		binding.root.getGlobalVisibleRect(visibleRect)
		// A 3:4 portrait ratio. The source hint is the root view's on-screen bounds.
		val builder = PictureInPictureParams.Builder()
			.setAspectRatio(Rational(3, 4))
			.setSourceRectHint(visibleRect)
		// When VersionUtils.isAfter31() is true, auto-enter lets the system switch to
		// picture-in-picture on its own, with seamless resize off.
		if (VersionUtils.isAfter31()) {
			builder.setAutoEnterEnabled(true).setSeamlessResizeEnabled(false)
		}
		// The params are also set on the activity, and a second build is returned for
		// enterPictureInPictureMode.
		setPictureInPictureParams(builder.build())
		return builder.build()
	}

	private inner class MyReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			// From API 33 the typed getParcelableExtra overload is used, and below it the older
			// one.
			val location: LatLngResponse? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				intent.getParcelableExtra("com.ixvator.hrms.location", LatLngResponse::class.java)
			} else {
				intent.getParcelableExtra("com.ixvator.hrms.location")
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				Utils.log(TAG, "LocationReceived " + isInPictureInPictureMode)
			if (location != null) {
				lastLocation = Location("gps").also {
					it.latitude = location.lat
					it.longitude = location.lng
					it.accuracy = location.accuracy?.toFloat() ?: 0f
				}
				// Each point becomes a TripData tagged with the current tripId.
				val locationRep =
					TripData(
						tripId,
						location.lat,
						location.lng,
						location.orgId,
						location.userId,
						location.dateTime,
						location.userLocation,
						location.bearing,
						location.speed,
						location.motion,
						location.accuracy,
						location.battery,
						location.deviceStatus,
						location.detectedMotion,
						location.cumulativeDistance,
					)
				locationHistory.add(locationRep)
				// With no polyline, the buffer is kept. With one, it is drawn and cleared. Trace:
				// the first point [p0] creates a doubled polyline, and the buffer stays [p0]. Then
				// [p0,p1] adds only p1 and clears. Each later point arrives alone and is appended.
				if (runningPathPolyline != null) {
					runOnUiThread {
						addPolyLineFromArray(locationHistory)
						locationHistory.clear()
					}
				} else {
					runOnUiThread {
						addPolyLineFromArray(locationHistory)
					}
				}
			}
		}
	}

	private inner class ResponseReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			// A missing code counts as 200. Any message is shown as a toast after the action is
			// handled.
			val code = intent.getIntExtra("com.ixvator.hrms.responsecode", 200)
			val message = intent.getStringExtra("com.ixvator.hrms.response")
			hideProgress()
			if (intent.action == "com.ixvator.hrms.end" && code == 200) {
				finish()
			} else if (intent.action == "com.ixvator.hrms.end" && code == 422) {
				CommonUtils.showAlertWithAction(
					binding.root.context,
					null,
					getString(R.string.internet_issue_pemission_to_end),
					{ dialog, id ->
						dialog.dismiss()
						stopJob(true)
					},
					{ dialog, id ->
						dialog.dismiss()
					},
					getString(R.string.yes),
					getString(R.string.no)
				)
			} else if (intent.action == "com.ixvator.hrms.start" && code == 200) {
				// After a successful start, it takes the new trip id, binds, and loads the stored
				// points 100 ms later.
				tripId = Utils.getTripId(applicationContext)
				bindServiceConnection()
				if (tripId == null || tripId != -1) {
					showProgress()
					Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
						loadMapData()
					}, 100)
				}
			} else if (intent.action == "com.ixvator.hrms.start" && code == 500) {
				stopJob()
				finish()
			} else if (code == 402) {
				stopJob()
				finish()
			}
			if (message != null) {
				showToast(message)
			}
		}
	}

	/**
	 * Registered while the activity is constructed, as registerForActivityResult requires. The
	 * grant result is not checked, so the trip starts either way.
	 */
	@SuppressLint("UnspecifiedImmutableFlag")
	private val requestPermissionLauncher =
		registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
			startJob()
		}

	override fun onClick(v: View) {

	}

	val database: DataBaseHandler by lazy {
		DataBaseHandler.getInstance(applicationContext)
	}

	/**
	 * Releases the bind and receivers, including those kept through onPause in picture-in-picture.
	 */
	override fun onStop() {
		super.onStop()
		unbindFromService()
	}

	override fun onDestroy() {
		super.onDestroy()
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	/**
	 * Without file permission, it asks with request code 2, and onPermissionGranted calls back
	 * into this method. The picker opens documents of any type but offers only images and PDFs. A
	 * device with no handler shows a toast.
	 */
	private fun showFileChooser() {
		if (!PermissionUtil.checkFilePermission(binding.root.context)) {
			requestPermission(PermissionUtil.filePermission, 2)
		} else {
			val chooseFile: Intent
			var intent: Intent
			chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)
			chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
			chooseFile.type = "*/*"
			chooseFile.putExtra(
				Intent.EXTRA_MIME_TYPES,
				arrayOf("image/*", "application/pdf")
			)
			intent = Intent.createChooser(chooseFile, getString(R.string.please_select_a_file))
			try {
				fileChooserLauncher.launch(intent)
			} catch (ex: ActivityNotFoundException) {
				showToast(getString(R.string.file_manager_not_found_error), binding.root)
			}
		}
	}

	override fun onPermissionGranted(requestCode: Int) {
		super.onPermissionGranted(requestCode)
		if (requestCode == 2) {
			showFileChooser()
		}
	}

	override fun onPermissionRejected(requestCode: Int) {
		super.onPermissionRejected(requestCode)
		// A refusal of request code 2 offers Cancel or a jump to the app settings.
		if (requestCode == 2) CommonUtils.showAlertWithAction(
			binding.root.context,
			null,
			getString(R.string.file_permisson_denied),
			{ dialog: DialogInterface, id: Int -> dialog.dismiss() },
			{ dialog: DialogInterface, id: Int ->
				dialog.dismiss()
				CommonUtils.openSettings(context)
			},
			getString(R.string.cancel),
			getString(R.string.settings)
		)
	}

	@SuppressLint("NewApi")
	private val fileChooserLauncher =
		registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
			if (result.resultCode == RESULT_OK) {
				val data = result.data!!
				val selectedFile = data.data
				try {
					var displayName: String? = null
					// Only content URIs are queried, for the display name. Other URIs leave it
					// null.
					if (selectedFile.toString().startsWith("content://")) {
						var cursor: Cursor? = null
						try {
							cursor = context?.contentResolver?.query(
								selectedFile!!,
								null, null, null, null
							)
							if (cursor != null && cursor.moveToFirst()) {
								displayName = cursor.getString(
									cursor.getColumnIndex(
										OpenableColumns.DISPLAY_NAME
									)
								)
							}
						} finally {
							cursor!!.close()
						}
					}
					// Only the last path segment of the provider's name is used, so the copy stays in the cache dir.
					file = File(
						context?.cacheDir
							.toString() + File.separator + displayName?.let { File(it).name }
					)
					val source = context?.contentResolver?.openInputStream(
						selectedFile!!
					)
					copyInputStreamToFile(source!!, file!!)
					val fileMimeType = CommonUtils.getMimeType(
						binding.root.context,
						Uri.fromFile(file!!)
					)
					val extension = MimeTypeMap.getSingleton()
						.getExtensionFromMimeType(fileMimeType)
					CommonUtils.Log("MIME:  ", fileMimeType)
					val sizeFile = file!!.length() / 1024 / 1024
					CommonUtils.Log("MIME", sizeFile.toString())
					// The limit is 2 MiB, that is 2,097,152 bytes. A 3 MB PDF shows the too-large
					// alert and no upload starts. The logged size is whole MiB, so 1.9 MiB logs 1.
					if (file!!.length() > 2L * 1024 * 1024) {
						CommonUtils.showDialogAlert(
							context, getString(R.string.file_too_large)
						)
						return@registerForActivityResult
					}
					uploadDocument(getStringFile(file!!), extension)

				} catch (e: Exception) {
					// On any failure the cached file is dropped. The trip stays open, so the file
					// gate appears again on the next tap.
					file = null
					handleError(e)
					e.printStackTrace()
				}
			}

		}

	/**
	 * The output file is closed by use. The input stream is closed in finally, whether or not the
	 * copy succeeds.
	 */
	private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
		try {
			FileOutputStream(file).use { out ->
				val buffer = ByteArray(1024)
				var read: Int
				// Copies in 1 KiB chunks until read returns -1 (or 0). Errors are printed and
				// rethrown, so a partly written file is not used.
				while (inputStream.read(buffer).also { read = it } > 0) {
					out.write(buffer, 0, read)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
			throw e
		} finally {
			try {
				inputStream.close()
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Reads the file in 10 KiB chunks into Base64 with the DEFAULT flag, which wraps lines.
	 * output64 must be closed before reading the output so the final padding is written. On an
	 * IOException the empty string is returned.
	 */
	private fun getStringFile(f: File): String {
		var inputStream: InputStream? = null
		var encodedFile = ""
		try {
			inputStream = FileInputStream(f.absolutePath)
			val buffer = ByteArray(10240)
			var bytesRead: Int
			val output = ByteArrayOutputStream()
			val output64 =
				Base64OutputStream(output, Base64.DEFAULT)
			while (inputStream.read(buffer).also { bytesRead = it } != -1) {
				output64.write(buffer, 0, bytesRead)
			}
			output64.close()
			encodedFile = output.toString()
		} catch (e1: FileNotFoundException) {
			e1.printStackTrace()
		} catch (e: IOException) {
			e.printStackTrace()
		} finally {
			try {
				inputStream?.close()
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
		return encodedFile
	}

	private fun uploadDocument(dOCUMENTS: String, ext: String?) {
		// A missing or empty extension shows a toast and uploads nothing.
		if (ext.isNullOrEmpty()) {
			showToast("Invalid File")
			return
		}
		val org = MySharedPrefrences.getIntegerKey(applicationContext, "org_id")
		val uploadS3FileRequest =
			UploadS3FileRequest(dOCUMENTS, "/trip/", ext)
		val observable = MyRetrofit.getRetrofit(binding.root.context)?.uploadFileWithPath(
			uploadS3FileRequest
		)
		showDialogProgress()
		observable?.subscribeOn(Schedulers.io())!!.observeOn(
			AndroidSchedulers.mainThread()
		).subscribe({ response: BaseResponse<UploadS3FileResponse>? ->
			CommonUtils.Log(
				TAG,
				Gson().toJson(response?.data?.filePath)
			)
			// Only the last segment of the returned path is kept. For org 7 and a returned
			// a/b/x.pdf, filePath becomes 7/trip/x.pdf. A null path leaves filePath unchanged, and
			// stopJob runs either way.
			val fileList = response?.data?.filePath?.split("/")
			if (fileList != null) {
				filePath = "$org/trip/${fileList.last()}"
			}
			stopJob()
			hideDialogProgress()
		},
			{ error: Throwable ->
				handleError(error, binding.root)
			}).addTo(compositeDisposable)
	}

	companion object {
		private const val TAG = "TripMapActivity"
		const val TITLE = "param4"
		const val SCHElDULED_ID = "param6"
		const val FROM_TRIP = "from_trip_notification"
		const val FROM_AUTOSTART = "from_auto"
		const val FROM_CLOCKIN_AUTO_TRIP = "from_clockin_auto_trip"
		/**
		 * Marks the location permission request so onRequestPermissionsResult can tell it from
		 * other requests.
		 */
		private const val REQUEST_PERMISSIONS_REQUEST_CODE = 34
	}
}
