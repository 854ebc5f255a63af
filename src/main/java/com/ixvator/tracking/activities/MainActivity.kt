/*
 * Shows a trip map in a WebView and drives a bound LocationUpdatesService that starts and ends the
 * trip. Intent extras supply the title, map URL and scheduled id, and also set the global
 * Constants token, build type and socket URL. Between onStart and onStop the activity is bound to
 * the service, and it starts updates by clicking the request button itself. Ending a trip
 * snapshots the WebView as a Base64 JPEG and posts it with the last location. Between onResume and
 * onPause, local broadcasts deliver locations and start/end responses, which reload the map with
 * the trip id or close the activity.
 */
package com.ixvator.tracking.activities

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.appcompat.app.ActionBar
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.ixvator.tracking.Constants
import com.ixvator.tracking.R
import com.ixvator.tracking.databinding.ActivityMainBinding
import com.ixvator.tracking.services.LocationUpdatesService
import com.ixvator.tracking.utils.BaseActivity
import com.ixvator.tracking.utils.Utils

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection

class MainActivity : BaseActivity(), OnSharedPreferenceChangeListener,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityMainBinding

    /**
     * Keys for the intent extras read in onCreate and ResponseReceiver; the constant names, not
     * the string values, describe what each extra holds.
     */
    companion object {
        private val TAG = "MainActivity"
        const val TOKEN = "token"
        const val BUILD_TYPE = "buildType"
        const val TITLE = "param4"
        const val SOCKET_URL = "param5"
        const val URL = "param2"
        const val SCHElDULED_ID = "param6"
        /**
         * Request code checked in onRequestPermissionsResult; both permission request paths use it
         * so the result is recognised.
         */
        private const val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }

    private var title: String? = null
    private var url: String? = null
    /**
     * Null when the extra is missing or negative, so requestLocationUpdates receives null instead
     * of -1.
     */
    private var scheduledId: Int? = null
    /**
     * Read from Utils.getTripId; the code treats -1 as "no active trip" and only loads the map
     * when it is neither null nor -1.
     */
    private var tripId: Int? = null

    /**
     * Looked up in onStart; setButtonsState dereferences the request button with !!, so it must
     * not run before that lookup.
     */
    private var mRequestLocationUpdatesButton: Button? = null
    private var mRemoveLocationUpdatesButton: Button? = null

    // The BroadcastReceiver used to listen from broadcasts from the service.
    private var myReceiver: MyReceiver? = null

    private var responseReceiver: ResponseReceiver? = null
    /**
     * Filled by MyReceiver from broadcasts, then replaced by the service's own mLocation just
     * before the trip end is posted.
     */
    private var lastLocation: Location? = null

    // A reference to the service used to get location updates.
    private var mService: LocationUpdatesService? = null
    /**
     * Guards unbindService in onStop; it is reset there because onServiceDisconnected does not
     * fire when the activity unbinds itself.
     */
    private var mBound = false

    // Monitors the state of the connection to the service.
    private val mServiceConnection = object : ServiceConnection {
        // Without a stored trip id, updates are stopped first; then, if the service is not
        // requesting, the request button is clicked, which goes through the permission check
        // before calling requestLocationUpdates.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder: LocationUpdatesService.LocalBinder = service as LocationUpdatesService.LocalBinder
            mService = binder.service
            mBound = true
            if (Utils.getTripId(getContext()) == -1) {
                mService?.removeLocationUpdates()
            }
            // Comparing with false means a null service makes this false, so no click happens
            // without a service.
            if (mService?.isRequestingLocation == false) {
                mRequestLocationUpdatesButton?.performClick()
            }
        }

        // Android calls this only when the service connection is lost unexpectedly, not after
        // unbindService.
        override fun onServiceDisconnected(name: ComponentName) {
            mService = null
            mBound = false
            showToast(getString(R.string.server_error))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        myReceiver = MyReceiver()
        responseReceiver = ResponseReceiver()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            title = intent.getStringExtra(TITLE)
            url = intent.getStringExtra(URL)
            // Example: extra 7 gives 7, extra 0 gives 0, a missing extra reads as the default -1
            // and gives null.
            scheduledId = if (intent.getIntExtra(SCHElDULED_ID, -1) >= 0) {
                intent.getIntExtra(SCHElDULED_ID, -1)
            } else {
                null
            }

            tripId = Utils.getTripId(getContext())
            // Example: url "…?x=1" with tripId 12 becomes "…?x=1&tripId=12"; the ampersand expects
            // url to already carry a query part.
            if (tripId != null && tripId != -1) {
                url += "&tripId=$tripId"
            }
            val buildType = intent.getIntExtra(BUILD_TYPE, 0)
            // Extra 0, or a missing extra, selects PROD; any other value selects DEV.
            Constants.buildType =
                if (buildType == 0) Constants.BuildTypeEnum.PROD else Constants.BuildTypeEnum.DEV
            // These globals are set before init, so they are in place before the service is bound
            // in onStart.
            Constants.TOKEN = intent.getStringExtra(TOKEN) ?: ""
            Constants.SOCKET_URL =
                intent.getStringExtra(SOCKET_URL) ?: "https://admin.example:3001"
        }
        // init relies on tripId and url set above, so this order must stay.
        setToolBar()
        init()
        setListeners()
    }

    override fun onStart() {
        super.onStart()

        PreferenceManager.getDefaultSharedPreferences(this)
            .registerOnSharedPreferenceChangeListener(this)

        // setButtonsState below uses these buttons, so they are assigned before it is called.
        mRequestLocationUpdatesButton =
            findViewById<View>(R.id.request_location_updates_button) as Button
        mRemoveLocationUpdatesButton =
            findViewById<View>(R.id.remove_location_updates_button) as Button

        mRequestLocationUpdatesButton?.setOnClickListener {
            if (!checkPermissions()) {
                requestPermissions()
            } else {
                showProgress()
                // Relies on mService being set, as it is when the click comes from
                // onServiceConnected.
                mService!!.requestLocationUpdates(scheduledId)
            }
        }

        // Ends the trip: draws the current map into a bitmap, encodes it and hands it to the
        // service with the latest location.
        mRemoveLocationUpdatesButton?.setOnClickListener {
            val bitmap = getBitmap()
            Utils.log(this@MainActivity.TAG, bitmap.toString())
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray = stream.toByteArray()
            // Base64.DEFAULT inserts line breaks into the output; the service receives the string
            // as is.
            val image = Base64.encodeToString(byteArray, Base64.DEFAULT)
            // The progress indicator stays until ResponseReceiver hides it on the end response.
            showProgress()
            lastLocation = mService?.mLocation
            mService?.postEndTrip(lastLocation, image)
        }
        // The saved preference decides the initial state; onSharedPreferenceChanged keeps it
        // current afterwards.
        setButtonsState(Utils.requestingLocationUpdates(this))
        // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected then
        // continues the start sequence.
        bindService(
            Intent(this, LocationUpdatesService::class.java), mServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }


    /**
     * One receiver takes location broadcasts; responseReceiver is registered for two actions,
     * start and end, and tells them apart by intent.action.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            myReceiver!!,
            IntentFilter(
                "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast"
            )
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            responseReceiver!!,
            IntentFilter(
                "com.google.android.gms.location.sample.locationupdatesforegroundservice.start"
            )
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            responseReceiver!!,
            IntentFilter(
                "com.google.android.gms.location.sample.locationupdatesforegroundservice.end"
            )
        )
    }

    /**
     * Mirrors onResume so broadcasts stop reaching the activity while it is not in the foreground.
     */
    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver!!)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            responseReceiver!!
        )
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            responseReceiver!!
        )
        super.onPause()
    }


    /**
     * Unbinding here pairs with bindService in onStart, so each start binds once.
     */
    override fun onStop() {
        if (mBound) {
            unbindService(mServiceConnection)
            mBound = false
        }
        PreferenceManager.getDefaultSharedPreferences(this)
            .unregisterOnSharedPreferenceChangeListener(this)
        super.onStop()
    }

    /**
     * Only fine location is checked; the request paths below ask for the same single permission.
     */
    private fun checkPermissions(): Boolean {
        val permissionState =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        val shouldProvideRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        // The rationale is shown only after an earlier denial; the system request then starts from
        // the snackbar's OK action.
        if (shouldProvideRationale) {
            Log.i(MainActivity.TAG, "Displaying permission rationale to provide additional context.")
            Snackbar.make(
                findViewById(android.R.id.content),
                R.string.permission_rationale,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(R.string.ok) { // Request permission
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        REQUEST_PERMISSIONS_REQUEST_CODE
                    )
                }
                .show()
        } else {
            Log.i(MainActivity.TAG, "Requesting permission")
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * When permission is granted, updates are requested directly, not through the button, so no
     * progress indicator is shown here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.i(MainActivity.TAG, "onRequestPermissionResult")
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result means the dialog was dismissed; nothing changes, and the button is
            // left as it was.
            if (grantResults.size <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(MainActivity.TAG, "User interaction was cancelled.")
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mService!!.requestLocationUpdates(scheduledId)
            } else { // Permission denied.
                setButtonsState(false)
                Snackbar.make(
                    findViewById(android.R.id.content),
                    R.string.permission_denied_explanation,
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction(R.string.settings) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", "com.ixvator.tracking", null)
                        intent.data = uri
                        // Opens the settings screen as its own task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    .show()
            }
        }
    }

    /**
     * Asks for permission early when the saved state says updates are on, then configures the map
     * WebView and loads it.
     */
    override fun init() {
        if (Utils.requestingLocationUpdates(this)) {
            if (!checkPermissions()) {
                requestPermissions()
            }
        }
        val webSettings = binding.wvMaps.settings
        webSettings.displayZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.builtInZoomControls = false
        webSettings.setSupportMultipleWindows(false)
        // No cache means every load or swipe refresh fetches the map again; mixed http content
        // inside the https page is refused.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.wvMaps.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.wvMaps.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                return false
            }

            // Ends both the progress indicator and the swipe-refresh spinner once the page is
            // done.
            override fun onPageFinished(view: WebView, url: String) {
                hideProgress()
                binding.srHome.isRefreshing = false
                super.onPageFinished(view, url)

            }

            // The WebView reports this for failing sub-resources as well as the main page; either
            // way the progress indicator is hidden.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                hideProgress()
                super.onReceivedError(view, request, error)
            }
        }

        binding.wvMaps.webChromeClient = WebChromeClient()
        // Offline, the activity closes at once and shows the toast on its way out.
        if (Utils.isNetworkConnected(getContext()!!)) {
            // With no active trip, nothing loads here; the map is loaded later when the start
            // response arrives.
            if (tripId != null && tripId != -1) {
                Utils.log("Listener", url)
                binding.wvMaps.loadUrl(url!!)
                showProgress()
            }
        } else {
            finish()
            showToast(getString(R.string.no_network))
        }
    }

    override fun setToolBar() {
        binding.tvHeading.text = title
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        binding.srHome.setOnRefreshListener(this)
    }

    override fun onClick(view: View) {}

    /**
     * Only the requesting_location_updates key matters; other preference changes are ignored.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String
    ) { // Update the buttons state depending on whether location updates are being requested.
        if (key == "requesting_location_updates") {
            setButtonsState(
                sharedPreferences.getBoolean(
                    "requesting_location_updates", false
                )
            )
        }
    }


    /**
     * Home goes through onBackPressed, so an active trip gets the same confirmation as the back
     * key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        when (id) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Confirming clicks the end button, so leaving goes through the snapshot and postEndTrip path;
     * the activity closes only when the end response arrives with 200.
     */
    override fun onBackPressed() {
        if (Utils.getTripId(getContext()) != -1) {
            Utils.showAlertWithAction(getContext(),
                null,
                "Are you sure, you want to close this trip?",
                { _, _ -> mRemoveLocationUpdatesButton?.performClick() }, { d, _ -> d.cancel() }, getString(R.string.yes), getString(R.string.no))
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The button is disabled only when the preference is true and the service also reports
     * requesting; example: preference true but service not yet bound leaves it enabled.
     */
    private fun setButtonsState(requestingLocationUpdates: Boolean) {
        if (requestingLocationUpdates && mService?.isRequestingLocation == true) {
            mRequestLocationUpdatesButton!!.isEnabled = false
        } else {
            mRequestLocationUpdatesButton!!.isEnabled = true
        }
    }

    /**
     * Bitmap.createBitmap throws if the WebView has zero width or height, as it does before
     * layout.
     */
    private fun getBitmap(): Bitmap {
        val ImageWidth = binding.wvMaps.width
        val ImageHeight = binding.wvMaps.height
        val returnedBitmap = Bitmap.createBitmap(ImageWidth, ImageHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        binding.wvMaps.draw(canvas)
        return returnedBitmap
    }

    /**
     * Swipe refresh repeats init's load with the same url; with no network or no trip nothing
     * happens.
     */
    override fun onRefresh() {
        if (Utils.isNetworkConnected(getContext()!!)) {
            if (tripId != null && tripId != -1) {
                Utils.log("Listener", url)
                binding.wvMaps.loadUrl(url!!)
                showProgress()
            }
        }
    }

    /**
     * Receiver for broadcasts sent by [LocationUpdatesService].
     */
    private inner class MyReceiver : BroadcastReceiver() {
        /**
         * A broadcast without a location leaves the last known one in place.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val location: Location? = intent.getParcelableExtra(
                "com.google.android.gms.location.sample.locationupdatesforegroundservice.location"
            )
            if (location != null) {
                lastLocation = location
            }
        }
    }

    private inner class ResponseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing response code counts as HTTP_OK.
            val responseCode = intent.getIntExtra(
                "com.google.android.gms.location.sample.locationupdatesforegroundservice.responsecode",
                HttpURLConnection.HTTP_OK
            )
            val response = intent.getStringExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.response")
            // Every response ends the progress indicator, whichever branch runs below.
            hideProgress()
            // A successful end response closes the map.
            if (intent.action == "com.google.android.gms.location.sample.locationupdatesforegroundservice.end" && responseCode == HttpURLConnection.HTTP_OK) {
                finish()
            } else if (intent.action == "com.google.android.gms.location.sample.locationupdatesforegroundservice.start" && responseCode == HttpURLConnection.HTTP_OK) {
                tripId = Utils.getTripId(context)
                if (tripId != null && tripId != -1) {
                    // Rebuilt from the launch intent's URL, not from url, so the trip id is
                    // appended only once; example: "…?a=1" with tripId 5 gives "…?a=1&tripId=5".
                    url = this@MainActivity.intent.getStringExtra(URL) + "&tripId=$tripId"
                    binding.wvMaps.loadUrl(url!!)
                    showProgress()
                }
            } else if (intent.action == "com.google.android.gms.location.sample.locationupdatesforegroundservice.start" && responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                mService?.removeLocationUpdates()
                finish()
            } else if (responseCode == 402){
                mService?.removeLocationUpdates()
                finish()
            }
            // The server's message is shown in every case, including after finish has been called.
            showToast(response)
        }
    }

}
