/*
 * Turns a raw Location fix into a TripData row and stores rows in the analytics database on the io
 * scheduler. getDataBaseColumnData reads the trip, org and user ids, battery and last best
 * location through the provider lambdas on every call. It adds the distance delta to lastLatLng's
 * cumulative distance and advances lastCommitTimestamp, so each call affects the next one.
 * insertLocation, updateStatus and deleteAll each open the database inside a Single and add their
 * subscription to the shared CompositeDisposable, so disposing it stops pending database work.
 */
package com.ixvator.trip.services

import android.content.Context
import android.location.Location
import android.os.PowerManager
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.NetworkUtils
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.database.TripData
import com.ixvator.trip.interfaces.OnSuggestionClick
import com.ixvator.trip.utils.Utils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TripDataManager(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,

    private val tripIdProvider: () -> Int?,
    private val orgIdProvider: () -> Int?,
    private val userIdProvider: () -> Int?,
    private val batteryScaleProvider: () -> Float,
    private val lastBestLocationProvider: () -> Location?
) : ITripDataManager {

    private val TAG = "TripDataManager"

    /* ---------------- LOCATION STATE ---------------- */
    override var lastInsertId: Int? = null
    /**
     * getLocations returns this same list instance, so callers read and append to the manager's
     * own list.
     */
    private val locations: MutableList<LatLngResponse> = mutableListOf()
    override fun getLocations() = locations
    override var lastLatLng: LatLngResponse? = null
    private val pm: PowerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
    /* ---------------- INTERNAL ---------------- */
    var insertId: Int? = null
    /**
     * Wall-clock millis of the previous getDataBaseColumnData call. A value of 0 means no call has
     * been made yet, so the first row stores an elapsed time of 0.
     */
    private var lastCommitTimestamp: Long = 0L


    override fun getDataBaseColumnData(
        location: Location,
        address: String?,
        gpsEvent: String?,
        safeDistanceDelta: Double,
        pointSource: String
    ): TripData {

        // Location.speed is in m/s, and multiplying by 3600/1000 converts it to km/h, rounded to
        // two decimals; for example 5 m/s becomes 18.0.
        val speedkmph = CommonUtils.roundTo(location.speed.toDouble() * 3600 / 1000, 2)
        val direction: String =
            PositionIntervalService.getDirectionFromDegrees(location.bearing)
                ?: ""

        val battery: Float = batteryScaleProvider()

        // Running total: with a previous cumulativeDistance of 12.5 and a delta of 3.25 the row
        // stores 15.75. With no lastLatLng the total starts from 0.
        val totalDistance: Double =
            CommonUtils.roundTo(
                safeDistanceDelta + (lastLatLng?.cumulativeDistance ?: 0.0),
                2
            )

        val currentTimestamp = System.currentTimeMillis()

        // The value stays in milliseconds: two calls 2500 ms apart store 2500.
        val timeDiffSeconds =
            if (lastCommitTimestamp > 0) currentTimestamp - lastCommitTimestamp else 0L
        // A row is marked GAP only when a last best location exists and the delta is exactly 0.0.
        // When the provider returns null the row is NORMAL.
        val isGap =
            lastBestLocationProvider() != null && safeDistanceDelta == 0.0
        val trackingState =  if (isGap) "GAP" else "NORMAL"
        // The timestamp is updated before the row is built, so the next call measures from this
        // one.
        lastCommitTimestamp = currentTimestamp
        // motion uses gpsEvent when it is given; otherwise 3 km/h or less counts as Static.
        // battery multiplies the scale by 100, so 0.42 becomes "42.0%", with " - Power Saver"
        // appended while power-save mode is on.
        return TripData(
            tripId = tripIdProvider(),
            lat = location.latitude,
            lng = location.longitude,
            orgId = orgIdProvider(),
            userId = userIdProvider(),
            dateTime = Utils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"),
            address = address,
            bearing = direction,
            speed = speedkmph,
            motion = gpsEvent ?: if (speedkmph <= 3) "Static" else "In-Motion",
            accuracy = location.accuracy.toDouble(),
            battery = if (pm.isPowerSaveMode) (battery * 100).toString() + "% - Power Saver" else (battery * 100).toString() + "%",
            deviceStatus = if (CommonUtils.isNetworkConnected(context)) "Online" else "Offline",
            detectedActivity = TripTrackingContext.describe(location) + " | " + NetworkUtils.getIPAddress(true) + " - Wifi -> "+NetworkUtils.isConnectedToWifi(context)+" VPN-> "+NetworkUtils.isVpnActive(),
            cumulativeDistance = totalDistance,
            rawDeltaMeters = safeDistanceDelta,
            gapFlag = trackingState,
            pointSource = pointSource,
            elapsedSinceLastMs = timeDiffSeconds
        )
    }



    /**
     * Sets isUploaded to true only when status is 1, inserts the row on the io thread and keeps
     * the returned row id in insertId. On error it calls itself again with the same row and
     * status, so each failure starts a fresh attempt.
     */
    override fun insertLocation(location: TripData, status: Int) {
        Single.just(AppDatabase.getAnalyticsDatabase(context))
            .subscribeOn(Schedulers.io())
            .subscribe(
                { database ->
                    location.isUploaded = status == 1
                    insertId = database.analyticsDao().insert(location).toInt()
                    Utils.log("ADD_LAST_INSERT_ID", insertId.toString())
                },
                {
                    Utils.log("ADD_LAST_INSERT_ID", "INSERT_FAILED \u2014 retrying")
                    insertLocation(location, status)
                }
            )
            .addTo(compositeDisposable)
    }



    /**
     * Runs the DAO's update for the given row id on the io scheduler; what update changes is
     * decided by the DAO.
     */
    override fun updateStatus(id: Int) {
       Single.just(AppDatabase.getAnalyticsDatabase(context)).subscribeOn(Schedulers.io()).subscribe { database ->
            database.analyticsDao().update(id)
        }.addTo(compositeDisposable)
    }



    /**
     * onClick(null) runs on the io thread after the table is cleared, so a listener that touches
     * views must switch threads itself.
     */
    override fun deleteAll(onSuggestionClick: OnSuggestionClick) {
       Single.just(AppDatabase.getAnalyticsDatabase(context)).subscribeOn(Schedulers.io()).subscribe { database ->
            database.analyticsDao().deleteAll()
            onSuggestionClick.onClick(null)
        }.addTo(compositeDisposable)
    }
}
