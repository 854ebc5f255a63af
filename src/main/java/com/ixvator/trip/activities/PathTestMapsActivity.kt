/*
 * Shows one recorded trip: a summary of its details in lists above a Google map, and the path
 * travelled drawn on that map. Creation reads the trip id and flags from the intent, fetches the
 * trip details to fill the summary lists, and asks for the map asynchronously. Once the map is
 * ready and its first camera animation ends, the location history is fetched, turned into Location
 * objects and drawn as stop markers, a polyline or a server-supplied route, and Start/End markers,
 * and then the camera is fitted to the path. Tapping near the drawn path moves a single position
 * marker to the nearest recorded point. The shared fields locationList, runningPathPolyline and
 * isEnded tie these steps together, so taps and framing only work after the history has been
 * loaded.
 */
package com.ixvator.trip.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.location.Geocoder
import android.location.Location
import android.media.ThumbnailUtils
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.google.maps.android.ui.IconGenerator
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.trip.R
import com.ixvator.trip.databinding.ActivityPathTestMapsBinding
import com.ixvator.trip.pojo.TripDetailResult
import com.ixvator.trip.pojo.TripMapLatLngResponse
import com.ixvator.trip.utils.BaseActivity
import com.ixvator.trip.utils.MyRetrofit
import com.ixvator.trip.utils.RouteMapper
import com.ixvator.trip.utils.SupportMapFragmentWrapper
import com.ixvator.trip.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Activity that implements OnMapReadyCallback, so onMapReady receives the map once the fragment
 * requested in onCreate has it ready; every map call goes through mMap after that point.
 */
class PathTestMapsActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityPathTestMapsBinding
    /**
     * Assigned only in onMapReady; any method that draws on the map must run after that callback
     * or this lateinit access throws.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Read from the "tripId" extra, with -1 meaning absent; passed to both the details request and
     * the history request.
     */
    private var tripId: Int? = null
    /**
     * Descriptor for stop markers, built in onCreate as a 20x20 circular thumbnail and used by
     * drawMalLocations.
     */
    var stopLocationMarkerBitmapDescriptor: BitmapDescriptor? = null
    var inaccurateLocationMarkerBitmapDescriptor: BitmapDescriptor? = null
    var gpsOffMarkerDescriptor: BitmapDescriptor? = null
    var gpsOnMarkerDescriptor: BitmapDescriptor? = null

    /**
     * Single movable marker showing the selected point; created on first use by
     * drawUserPositionMarker and moved on later calls rather than added again.
     */
    private var userPositionMarker: Marker? = null
    private var userPositionMarkerBitmapDescriptor: BitmapDescriptor? = null
    private var didInitialZoom: Boolean = false
    /**
     * Raw history points from the last successful history response, cleared and refilled on each
     * load.
     */
    private val latLngArray = mutableListOf<TripMapLatLngResponse>()
    /**
     * Path polyline shared by the drawing methods, the map-click hit test and getMapDataImage; it
     * stays null when the history is drawn from an OSRM route instead.
     */
    private var runningPathPolyline: Polyline? = null
    /**
     * Gate for zoomMapTo: set to false while a camera animation runs and back to true when that
     * animation finishes or is cancelled, so animations do not stack.
     */
    private var zoomable: Boolean = true
    /**
     * Recorded points converted to Location objects, in response order; the first and last entries
     * become the Start and End markers, and the map-click handler searches the whole list for the
     * nearest point.
     */
    private val locationList = mutableListOf<Location>()
    /**
     * Created on first use with the device locale and shared by every marker snippet that looks up
     * an address.
     */
    val geocoder: Geocoder by lazy {
        Geocoder(this@PathTestMapsActivity, Locale.getDefault())
    }
    /**
     * Markers added by drawMalMarkers, kept so that clearMalMarkers can remove them from the map.
     */
    var malMarkers = mutableListOf<Marker>()
    val MARKER_TIME_DIFF = 600000L
    private var tripData: MyTeamTripRowsItem? = null
    /**
     * Points flagged as valid stops in the history response; drawMalLocations draws one marker for
     * each.
     */
    var stopLocationList = mutableListOf<Location>()
    /**
     * True when the trip counts as finished; it controls the Ended At, Distance and Travel Time
     * rows and the End marker.
     */
    var isEnded = true
    /**
     * When true, onMapReady draws the path from the bundled trip.json asset instead of calling the
     * server.
     */
    var isTest: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before setToolBar and init, because both
        // reach views through binding.
        binding = ActivityPathTestMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        // init can call finish(), but onCreate still runs to the end, so the marker bitmaps and
        // the map request are set up in either case.
        init()
        // Each marker descriptor follows the same pipeline: decode the drawable, crop it to a
        // circle with getCroppedBitmap, then scale it to a small square with extractThumbnail;
        // only the size differs, at 20, 40 or 60 pixels.
        inaccurateLocationMarkerBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
            ThumbnailUtils.extractThumbnail(
                getCroppedBitmap(
                    BitmapFactory.decodeResource(
                        context?.resources,
                        R.drawable.inaccurate_location_marker
                    )!!
                ), 20, 20
            )
        )

        stopLocationMarkerBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
            ThumbnailUtils.extractThumbnail(
                getCroppedBitmap(
                    BitmapFactory.decodeResource(
                        context?.resources,
                        R.drawable.stop_location_marker
                    )!!
                ), 20, 20
            )
        )
        gpsOffMarkerDescriptor = BitmapDescriptorFactory.fromBitmap(
            ThumbnailUtils.extractThumbnail(
                getCroppedBitmap(
                    BitmapFactory.decodeResource(
                        context?.resources,
                        R.drawable.gps_disabled_pin
                    )!!
                ), 40, 40
            )
        )
        gpsOnMarkerDescriptor = BitmapDescriptorFactory.fromBitmap(
            ThumbnailUtils.extractThumbnail(
                getCroppedBitmap(
                    BitmapFactory.decodeResource(
                        context?.resources,
                        R.drawable.gps_enable_pin
                    )!!
                ), 60, 60
            )
        )
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragmentWrapper)
            .getMapAsync(this)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragmentWrapper).setOnTouchListener {
            // Stops the enclosing scroll view from taking touches that start on the map, so drags
            // pan the map instead of scrolling the page.
            binding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
        }
    }

    override fun init() {
        if (intent != null) {
            // A missing "tripId" extra gives -1, which the check below treats like null.
            tripId = this.intent.getIntExtra("tripId", -1)
            // The default of 1 means that a missing "is_processed" extra is treated as an ended
            // trip.
            isEnded = this.intent.getIntExtra("is_processed", 1) == 1
            // On API 33 and above the typed getParcelableExtra overload is used; older releases
            // fall back to the untyped call.
            tripData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "trip_data",
                    MyTeamTripRowsItem::class.java
                ) else intent.getParcelableExtra("trip_data")
        } else {
            finish()
        }

        if (tripId == null || tripId == -1) {
            finish()
        }

        getTripDetails()
    }

    private fun getTripDetails() {
        // Runs the details request on the IO scheduler and delivers the result on the main thread,
        // because setTripData writes to views; the subscription joins compositeDisposable so it
        // can be disposed together with the others.
        MyRetrofit.getRetrofit(context)
            ?.getTripDetail(tripId)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setTripData(it?.data?.result)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Fills the two detail lists from the response. A null result still yields Started At and
     * Remarks rows with empty or placeholder values, and it hides the schedule block.
     */
    private fun setTripData(result: TripDetailResult?) {

        if (result != null) {
            if (result.kmEmployeeDetails != null) {
                with(result.kmEmployeeDetails) {
                    // Shows the employee name followed by the employee code in grey brackets, for
                    // example "Name (E123)" with only "(E123)" in grey.
                    binding.tvEmployeeName.text = buildSpannedString {
                        append(StringUtils.emptyValue(eMPLOYEENAME, this@PathTestMapsActivity))
                        color(
                            ContextCompat.getColor(
                                this@PathTestMapsActivity, R.color.grey_400
                            )
                        ) {
                            append(" (")
                            append(StringUtils.emptyValue(eMPLOYEECODE, this@PathTestMapsActivity))
                            append(")")
                        }
                    }
                }
            }
        }
        // Time zone stored in shared preferences, used to convert the UTC start and end timestamps
        // for display.
        val timezone = MySharedPrefrences.getStringKey(applicationContext, "timezone")

        val trips = mutableListOf<SectionItem>()
        trips.add(
            SectionItem(
                "Started At", buildSpannedString {
                    // Converts the ISO UTC timestamp to a display form such as "05-03-2024 02:30
                    // PM" in the stored time zone, followed on a new line by the start location.
                    append(
                        CommonUtils.convertDateString(
                            result?.tIMESTART,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd-MM-yyyy hh:mm aa",
                            timezone
                        )
                    )
                    append("\n")
                    color(
                        ContextCompat.getColor(
                            binding.root.context, R.color.grey_400
                        )
                    ) {
                        append(result?.sTARTLOCATION ?: "")
                    }
                }.toString()
            )
        )
        // The end time, distance and travel time rows are added only for trips marked as ended.
        if (isEnded) {
            trips.add(
                SectionItem(
                    "Ended At", buildSpannedString {
                        append(
                            CommonUtils.convertDateString(
                                result?.tIMEEND,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                "dd-MM-yyyy hh:mm aa",
                                timezone
                            )
                        )
                        append("\n")
                        color(
                            ContextCompat.getColor(
                                binding.root.context, R.color.grey_400
                            )
                        ) {
                            append(result?.eNDLOCATION ?: "")
                        }
                    }.toString()
                )
            )

            // When OSRM_STATUS is 1, the distance from the OSRM route is shown; any other value
            // falls back to the plain dISTANCE field.
            if (result?.OSRM_STATUS == 1) {
                trips.add(
                    SectionItem(
                        "Distance", "${result?.DISTANCE_OSRM} km"
                    )
                )
            } else {
                trips.add(
                    SectionItem(
                        "Distance", "${result?.dISTANCE} km"
                    )
                )
            }

            // getHours needs a non-null result because it parses both timestamps from it.
            if (result != null) {
                trips.add(
                    SectionItem(
                        "Travel Time", getHours(result)
                    )
                )
            }
        }

        trips.add(
            SectionItem(
                getString(R.string.remarks), StringUtils.emptyValue(
                    result?.tRIPREMARK, binding.root.context
                )
            )
        )

        // Both lists use MakerAndCheckerAdapter with the same third argument of 1, so trip rows
        // and schedule rows are built the same way.
        binding.rvDynamicData.adapter =
            MakerAndCheckerAdapter(binding.root.context, trips, 1)


        // The schedule block is shown only when the response includes a schedule; otherwise the
        // whole container is set to GONE.
        if (result?.kmEmployeeSchedule != null) {
            val schedule = mutableListOf<SectionItem>()
            SectionItem(
                "Scheduled for", CommonUtils.convertDateString(
                    result.kmEmployeeSchedule.sCHEDULEDATE, "yyyy-MM-dd", "dd MMM yyyy"
                )
            ).let { schedule.add(it) }
            SectionItem(
                "Scheduled time", StringUtils.emptyValue(
                    result.kmEmployeeSchedule.sTARTTIME, binding.root.context
                )
            ).let { schedule.add(it) }
            SectionItem(
                "Schedule By", StringUtils.emptyValue(
                    result.kmEmployeeSchedule.sCHEDULEBY, binding.root.context
                )
            ).let { schedule.add(it) }
            SectionItem(
                "Location", StringUtils.emptyValue(
                    result.kmEmployeeSchedule.lOCATIONNAME, binding.root.context
                )
            ).let { schedule.add(it) }
            SectionItem(
                "Remarks", StringUtils.emptyValue(
                    result.kmEmployeeSchedule.rEMARKS, binding.root.context
                )
            ).let { schedule.add(it) }
            binding.rvScheduleData.adapter =
                MakerAndCheckerAdapter(binding.root.context, schedule, 1)
            binding.llScheduleDetails.visibility = View.VISIBLE
        } else {
            binding.llScheduleDetails.visibility = View.GONE
        }
    }

    /**
     * Gives the trip duration from TIMESTART and TIMEEND. Minutes are taken modulo 60 and hours
     * modulo 24. For example, a gap of 5,400,000 ms gives 90 % 60 = 30 minutes and 1 hour, so the
     * text is "1 hours 30 minutes" using the string resources.
     */
    private fun getHours(attendance: TripDetailResult): String {
        val simpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        )
        try {
            // The !! asserts throw when either time is null, and that exception is caught below
            // like a parse failure.
            val startTime: Date? = simpleDateFormat.parse(attendance.tIMESTART!!)
            val endTime: Date? = simpleDateFormat.parse(attendance.tIMEEND!!)

            //in milliseconds
            val diff = endTime!!.time - startTime!!.time
            val diffMinutes = diff / (60 * 1000) % 60
            var diffHours = diff / (60 * 60 * 1000) % 24

            var diffMinutesLast = diffMinutes.toInt()
            // Both parts are made positive, so an end time before the start time still yields a
            // positive duration.
            if (diffHours < 0) {
                diffHours = -diffHours
            }
            if (diffMinutesLast < 0) {
                diffMinutesLast = -diffMinutesLast
            }
            // The hours part is left out when it is zero, so a 45-minute trip reads "45 minutes".
            return if (diffHours > 0) String.format(
                "%d %s %d %s", diffHours, context?.getString(R.string.hours), diffMinutesLast,
                context?.getString(R.string.minutes)
            ) else String.format(
                "%d %s", diffMinutesLast, context?.getString(R.string.minutes)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any parse or null failure falls through to this fallback string built from
        // R.string.hrs_00.
        return String.format(Locale.getDefault(), "%s hrs", context?.getString(R.string.hrs_00))
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.uiSettings.isZoomControlsEnabled = true

        // Together with the idle listener below, this keeps the scroll view from intercepting
        // touches while the camera moves, and releases it once the camera stops.
        mMap.setOnCameraMoveStartedListener {
            binding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
        }

        mMap.setOnCameraIdleListener {
            binding.nestedScrollView.requestDisallowInterceptTouchEvent(false)
        }

        val defaultLatLng = LatLng(28.22997, 77.21487)
        val cameraPosition = CameraPosition.Builder().target(defaultLatLng).build()
        // The test branch reads trip.json from the app assets, puts the position marker on its
        // last point, zooms to level 20, and draws the polyline 2000 ms later on the main looper.
        // An empty or malformed asset throws and is caught and logged.
        if (isTest) {

            val gson = Gson()
            try {
                val assetJsonData = CommonUtils.getAssetJsonData(this, "trip.json") ?: "[]"
                // TypeToken is used to capture the generic List type so that Gson can deserialise
                // into a list of TripMapLatLngResponse.
                val listType: Type = object : TypeToken<List<TripMapLatLngResponse?>?>() {}.type
                val locationData = gson.fromJson<List<TripMapLatLngResponse>>(assetJsonData, listType)
                val location = Location("gps")
                location.latitude = locationData.last().lat
                location.longitude = locationData.last().lng
                drawUserPositionMarker(location)
                val cameraPosition =
                    CameraPosition.Builder().target(LatLng(locationData.last().lat, locationData.last().lng)).zoom(20f).build()
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                Handler(Looper.getMainLooper()).postDelayed({
                    addPolyLineFromArray(
                        locationData
                    )
                }, 2000)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // The history request is started from both onFinish and onCancel, so it runs once,
            // after the first camera move ends, whether that move completes or is interrupted.
            mMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition),
                object : GoogleMap.CancelableCallback {
                    override fun onCancel() {
                        getTripMap(tripId)
                    }

                    override fun onFinish() {
                        getTripMap(tripId)
                    }
                })

            // Returning false keeps the map's default marker-click behaviour, which opens the info
            // window.
            mMap.setOnMarkerClickListener {
                false
            }

            // A tap counts only when it lies within 250 metres of the drawn polyline, tested with
            // PolyUtil on straight segments rather than geodesic ones. It then moves the position
            // marker to the recorded location nearest to the tap.
            mMap.setOnMapClickListener { clickCoords ->
                if (runningPathPolyline?.points.isNullOrEmpty()) {
                    return@setOnMapClickListener
                }
                if (PolyUtil.isLocationOnPath(
                        clickCoords, runningPathPolyline?.points, false, 250.0
                    )
                ) {
                    // Pick the recorded location closest to the tapped point
                    var minDistance = Int.MAX_VALUE
                    var minValueLocation: Location? = null
                    for (it in locationList) {
                        val location = Location("gps")
                        location.latitude = clickCoords.latitude
                        location.longitude = clickCoords.longitude
                        // distanceTo returns metres as a Float and the running minimum is stored
                        // as an Int, so a distance is compared against the truncated value of the
                        // previous best.
                        val distance = it.distanceTo(location)
                        if (distance < minDistance) {
                            minDistance = distance.toInt()
                            minValueLocation = it
                        }
                    }
                    minValueLocation?.let { it1 ->
                        drawUserPositionMarker(it1)
                    }
                }
            }

            // Returning null from getInfoWindow makes the map keep its default bubble frame and
            // place the view from getInfoContents inside it, with the marker title above its
            // snippet.
            mMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoContents(marker: Marker): View? {
                    val view = layoutInflater.inflate(R.layout.map_info, binding.root as ViewGroup, false)
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    val snippet = view.findViewById<TextView>(R.id.snippet)
                    tvTitle.text = marker.title
                    snippet.text = marker.snippet
                    return view
                }

                override fun getInfoWindow(marker: Marker): View? {
                    return null
                }
            })
        }

    }

    /**
     * Loads the trip's location history and draws it. Markers and the polyline are drawn from the
     * raw points, and the camera is framed through getMapDataImage. When the response contains an
     * osrmPath, the raw polyline is skipped and RouteMapper draws that route after the framing
     * step.
     */
    fun getTripMap(tripId: Int?) {
        val tripHistory = MyRetrofit.getRetrofit(context)?.getTripHistoryV2(tripId)
        showProgress()
        tripHistory
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The shared lists are cleared before refilling, so a repeated load does not
                // duplicate points in locationList or latLngArray.
                locationList.clear()
                latLngArray.clear()
                latLngArray.addAll(it?.data?.raw ?: arrayListOf())
                val osrmPath = it?.data?.osrmPath
                it?.data?.raw?.let { raw ->
                    raw.forEachIndexed { _, tripMapLatLngResponse ->
                        val location = Location("gps")
                        location.latitude = tripMapLatLngResponse.lat
                        location.longitude = tripMapLatLngResponse.lng
                        // The capture time is parsed as "yyyy-MM-dd HH:mm:ss" in milliseconds; a
                        // missing or unparseable time becomes 0.
                        location.time = tripMapLatLngResponse.capturedOnMobile?.let { captured ->
                            CommonUtils.toDate(captured, "yyyy-MM-dd HH:mm:ss")
                        }?.time ?: 0L
                        // Each valid stop is remembered for the stop-marker pass and also gets a
                        // red labelled marker showing its stop duration, with its capture time as
                        // the info title.
                        if (tripMapLatLngResponse.isValidStop) {
                            stopLocationList.add(location)
                            val iconFactory = IconGenerator(this)
                            iconFactory.setColor(Color.RED)

                            iconFactory.setTextAppearance(context, R.style.MyText)
                            addIcon(
                                mMap,
                                iconFactory,
                                tripMapLatLngResponse.locationStopTime ?: "",
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                ),
                                Utils.getFormattedDateFromTimestamp(location.time, "dd-MM-yyyy hh:mm aa")
                                    ?: ""
                            )
                        }
                        locationList.add(location)
                    }

                    // Stop markers are drawn only after the loop has collected every stop.
                    drawMalLocations()
                    // The raw polyline is drawn only without an OSRM route. In the OSRM case
                    // runningPathPolyline stays null, so getMapDataImage frames only the first and
                    // last points.
                    if (osrmPath.isNullOrEmpty()) {
                        addPolyLineFromArray(raw)
                    }
                    // getMapDataImage indexes locationList[0], so it relies on the loop above
                    // having added at least one point.
                    getMapDataImage()
                }
                hideProgress()

                if (!osrmPath.isNullOrEmpty()) {
                    RouteMapper.drawOsrmPolyline(mMap, osrmPath)
                }
            }, {
                hideProgress()
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Only two error kinds are handled. An HTTP error shows the server's error-body message, and
     * an I/O error shows a no-network or a server-error message depending on connectivity. Both
     * paths use showAlertWithFinish; any other throwable produces no alert here.
     */
    fun handleError(t: Throwable) {
        if (t is HttpException) {
            val errorMessage = Utils.getErrorMessage(context!!, t.response()?.errorBody())
            Utils.showAlertWithFinish(context!!, null, errorMessage)
        } else if (t is IOException) {
            if (!Utils.isNetworkConnected(context!!)) Utils.showAlertWithFinish(
                context!!, null, context?.getString(R.string.no_network)
            )
            else Utils.showAlertWithFinish(
                context!!, null, context?.getString(R.string.server_error)
            )
        }
    }

    fun getLocationTimeDiff(oldlocation: Location, newLocation: Location): Long {
        return newLocation.time - oldlocation.time
    }

    private fun addToList(data: List<LatLngResponse>) {
        var counter = 0
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                runOnUiThread {
                    val location = Location("gps")
                    location.latitude = data[counter]?.lat ?: 0.0
                    location.longitude = data[counter]?.lng ?: 0.0
                    locationList.add(location)
                    addPolyline()
                    if (counter < data.size - 1) {
                        counter++
                        handler.postDelayed(this, 0)
                    }
                }
            }
        })
    }

    /**
     * Frames the camera on the trip and adds the Start marker, plus the End marker when isEnded is
     * true. It removes the position marker but leaves the userPositionMarker field set, so a later
     * drawUserPositionMarker call updates that removed marker instead of adding a new one.
     */
    private fun getMapDataImage() {
        val sharedBuilder = LatLngBounds.Builder()
        userPositionMarker?.remove()

        // The bounds cover every polyline point when there is a drawn path with more than one
        // location; otherwise they span only the first and last recorded locations.
        if (locationList.size > 1 && runningPathPolyline != null) {
            for (lat in runningPathPolyline?.points!!) sharedBuilder.include(lat)
        } else {
            sharedBuilder.include(LatLng(locationList[0].latitude, locationList[0].longitude))
            sharedBuilder.include(
                LatLng(
                    locationList.last().latitude, locationList.last().longitude
                )
            )
        }

        //Add marker
        val iconFactory = IconGenerator(this)
        iconFactory.setColor(Color.CYAN)
        addIcon(
            mMap,
            iconFactory,
            "Start",
            LatLng(
                locationList[0].latitude,
                locationList[0].longitude
            ),
            Utils.getFormattedDateFromTimestamp(locationList[0].time, "dd-MM-yyyy hh:mm aa") ?: ""
        )
        // The same cyan IconGenerator is reused, so the End marker matches the Start marker in
        // style.
        if (isEnded) addIcon(
            mMap,
            iconFactory,
            "End",
            LatLng(
                locationList.last().latitude,
                locationList.last().longitude
            ),
            Utils.getFormattedDateFromTimestamp(locationList.last().time, "dd-MM-yyyy hh:mm aa")
                ?: ""
        )

        val bounds = sharedBuilder.build()

        val width = binding.map.width
        val height = binding.map.height
        // For example, a map 1080 px wide gives (1080 * 0.20).toInt() = 216 px of padding on each
        // side.
        val padding = (width * 0.20).toInt() // offset from edges of the map, 20% of its width
        // The width and height overload of newLatLngBounds is used because the map view may not
        // have been laid out yet; its measured size is passed explicitly.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
        mMap.animateCamera(cameraUpdate)
    }

    /**
     * Adds a text-bubble marker made by iconFactory, anchored at the generator's own anchor point
     * and placed on top of other markers. The info title is the given string, and the snippet is
     * the address looked up for the position.
     */
    private fun addIcon(
        googleMap: GoogleMap,
        iconFactory: IconGenerator,
        text: CharSequence,
        position: LatLng,
        infoTitle: String
    ) {
        val markerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text)))
            .position(position).anchor(iconFactory.anchorU, iconFactory.anchorV)
            .title(infoTitle)
            .zIndex(Float.MAX_VALUE)
            .snippet(
                Utils.getAddress(
                    position.latitude, position.longitude,
                    binding.root.context, geocoder
                )
            )

        googleMap.addMarker(markerOptions)
    }

    /**
     * Grows the polyline by one point per call. The first call starts it from the last two
     * locations, or from the single location twice so a polyline exists. Later calls append the
     * newest location and write the extended list back to the polyline.
     */
    private fun addPolyline() {
        if (runningPathPolyline == null) {
            if (locationList.size > 1) {
                val latLng = LatLng(
                    locationList[locationList.size - 2].latitude,
                    locationList[locationList.size - 2].longitude
                )
                val currentLatLan = LatLng(
                    locationList[locationList.size - 1].latitude,
                    locationList[locationList.size - 1].longitude
                )
                runningPathPolyline = mMap.addPolyline(
                    PolylineOptions().add(latLng, currentLatLan).jointType(JointType.ROUND)
                        .zIndex(Float.MAX_VALUE)
                        .geodesic(false)
                )
            } else {
                val latLng = LatLng(
                    locationList[locationList.size - 1].latitude,
                    locationList[locationList.size - 1].longitude
                )
                val currentLatLan = LatLng(
                    locationList[locationList.size - 1].latitude,
                    locationList[locationList.size - 1].longitude
                )
                runningPathPolyline = mMap.addPolyline(
                    PolylineOptions().add(latLng, currentLatLan)
                        .zIndex(Float.MAX_VALUE)
                        .jointType(JointType.ROUND)
                        .geodesic(false)
                )
            }
        } else {
            val currentLatLan = LatLng(
                locationList[locationList.size - 1].latitude,
                locationList[locationList.size - 1].longitude
            )
            val pointList = runningPathPolyline!!.points
            pointList.add(currentLatLan)
            runningPathPolyline!!.points = pointList
        }
    }

    private fun zoomMapTo(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        if (didInitialZoom.not()) {
            try {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.5f))
                didInitialZoom = true
                return
            } catch (ex: Exception) {
            }
        }
        if (zoomable) {
            try {
                zoomable = false
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLng(latLng),
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            zoomable = true
                        }

                        override fun onCancel() {
                            zoomable = true
                        }
                    })
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Shows the selected point with one reused marker whose title is the formatted capture time
     * and whose snippet is the looked-up address; the info window is opened at the end of every
     * call.
     */
    private fun drawUserPositionMarker(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)

        // The descriptor is loaded from resources once and reused on later calls.
        if (userPositionMarkerBitmapDescriptor == null) {
            userPositionMarkerBitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.marker)
        }

        if (userPositionMarker == null) {
            userPositionMarker = mMap.addMarker(
                MarkerOptions().position(latLng)
                    .flat(true)
                    .title(Utils.getFormattedDateFromTimestamp(location.time, "dd-MM-yyyy hh:mm aa"))
                    .snippet(
                        Utils.getAddress(
                            location.latitude,
                            location.longitude, binding.root.context, geocoder
                        )
                    )
                    .icon(userPositionMarkerBitmapDescriptor)
            )
        } else {
            userPositionMarker?.title =
                Utils.getFormattedDateFromTimestamp(location.time, "dd-MM-yyyy hh:mm aa")
            userPositionMarker?.snippet = Utils.getAddress(
                location.latitude, location.longitude, binding.root.context, geocoder
            )
            userPositionMarker?.position = latLng
        }
        userPositionMarker?.showInfoWindow()
    }

    /**
     * Builds the path polyline from response points. With two or more points, the first pair
     * creates a new geodesic polyline, each later point is added to one shared list, and the list
     * is set on the polyline once it holds as many points as the input. For example, three points
     * give [p0, p1] at i = 0, then p2 is added at i = 1, reaching size 3.
     */
    private fun addPolyLineFromArray(locations: List<TripMapLatLngResponse>?) {
        if (locations.isNullOrEmpty().not()) {
            if (locations!!.size > 1) {
                // Points are collected in one list and set on the polyline once all are added
                var pointList: MutableList<LatLng>? = null
                for (i in 0 until locations.size - 1) {
                    val latLng = LatLng(
                        locations[i].lat, locations[i].lng
                    )
                    val currentLatLan = LatLng(
                        locations[i + 1].lat, locations[i + 1].lng
                    )
                    if (i == 0) {
                        // runOnUiThread runs the block at once when the caller is already on the
                        // main thread, which is the case for both callers here; that is why
                        // runningPathPolyline is set before the i = 1 step reads it.
                        runOnUiThread {
                            runningPathPolyline = mMap.addPolyline(
                                PolylineOptions().add(latLng, currentLatLan)
                                    .jointType(JointType.ROUND).geodesic(true)
                            )
                        }
                    } else {
                        // The point list is read from the polyline only once and reused for the
                        // remaining iterations.
                        if (pointList == null) pointList = runningPathPolyline?.points
                        pointList?.add(currentLatLan)
                        if (pointList?.size!! >= locations.size) runningPathPolyline?.points =
                            pointList
                    }
                }
            } else if (locations.size == 1) {
                if (runningPathPolyline == null) {
                    val latLng = LatLng(
                        locations[0].lat, locations[0].lng
                    )
                    val currentLatLan = LatLng(
                        locations[0].lat, locations[0].lng
                    )
                    runOnUiThread {
                        runningPathPolyline = mMap.addPolyline(
                            PolylineOptions().add(latLng, currentLatLan).jointType(JointType.ROUND)
                                .clickable(true).geodesic(true)
                        )
                    }
                } else {
                    val currentLatLan = LatLng(
                        locations[0].lat, locations[0].lng
                    )
                    val pointList = runningPathPolyline?.points
                    pointList?.add(currentLatLan)
                    if (pointList != null) runningPathPolyline?.points = pointList
                }
            }
            if (locations.size > 0) {
                val location = Location("gps")
                location.latitude = locations[locations.size - 1].lat
                location.longitude = locations[locations.size - 1].lng
            }
        }
    }

    /**
     * Adds one marker per location, titled with its capture time and with its address as the
     * snippet. With a descriptor the marker is flat and centred on the point; without one the
     * default pin is used. Each marker the map returns is kept in malMarkers.
     */
    private fun drawMalMarkers(
        locationList: List<Location>?, descriptor: BitmapDescriptor?, tag: String
    ) {
        if (locationList.isNullOrEmpty().not()) {
            locationList!!.forEach {
                val latLng = LatLng(it.latitude, it.longitude)
                val marker = if (descriptor != null) {
                    mMap.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .flat(true)
                            .title(
                                Utils.getFormattedDateFromTimestamp(
                                    it.time, "dd-MM-yyyy hh:mm aa"
                                )
                            )
                            .snippet(
                                Utils.getAddress(
                                    it.latitude,
                                    it.longitude,
                                    binding.root.context,
                                    geocoder
                                )
                            )
                            .anchor(0.5f, 0.5f)
                            .icon(descriptor)
                    )
                } else {
                    mMap.addMarker(
                        MarkerOptions().position(latLng)
                            .title(
                                Utils.getFormattedDateFromTimestamp(
                                    it.time, "dd-MM-yyyy hh:mm aa"
                                )
                            )
                            .snippet(
                                Utils.getAddress(
                                    it.latitude,
                                    it.longitude,
                                    binding.root.context,
                                    geocoder
                                )
                            )
                    )
                }
                if (marker != null) {
                    malMarkers.add(marker)
                }
            }
        }
    }

    fun clearMalMarkers() {
        for (item in malMarkers) {
            item.remove()
        }
    }

    /**
     * Draws the stop markers from stopLocationList using the stop descriptor built in onCreate.
     */
    private fun drawMalLocations() {
        drawMalMarkers(
            stopLocationList, stopLocationMarkerBitmapDescriptor, "Stop"
        )
    }

    /**
     * Returns a copy of the bitmap clipped to a circle. A transparent ARGB_8888 canvas of the same
     * size gets a filled circle centred in the bitmap with a radius of half its width. Drawing the
     * source with SRC_IN then keeps source pixels only where that circle was painted, leaving the
     * rest transparent.
     */
    private fun getCroppedBitmap(bitmap: Bitmap): Bitmap {
        val output =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawCircle(
            (bitmap.width / 2).toFloat(),
            (bitmap.height / 2).toFloat(),
            (bitmap.width / 2).toFloat(),
            paint
        )
        // SRC_IN must be set after the circle is drawn and before the bitmap, so that the circle
        // acts as the mask for the bitmap.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    override fun onClick(v: View) {

    }

}
