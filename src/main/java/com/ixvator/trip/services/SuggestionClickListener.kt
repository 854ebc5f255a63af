/*
 * Handles a suggestion selection for one captured location and its optional address. The service's
 * data manager turns them into a database row and stores it, and the same row is then sent back to
 * the app as a local broadcast.
 */
package com.ixvator.trip.services

import android.content.Intent
import android.location.Location
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.trip.interfaces.OnSuggestionClick

/**
 * Suggestion click callback. Firing this:
 *  1. Persists the location as a new row.
 *  2. Builds a LatLngResponse from that row and broadcasts it back to the app.
 */
class SuggestionClickListener(
    private val service: PositionIntervalService,
    private val location: Location,
    private val strAddress: String?
) : OnSuggestionClick {
    override fun onClick(data: String?) {
        // The data argument is not used; the row comes only from the location and address given at
        // construction.
        val locationData = service.dataManager.getDataBaseColumnData(location, strAddress)
        service.dataManager.insertLocation(locationData, 1)

        //faking location recieved from server
        val latLngResponse = LatLngResponse(
            locationData.lng ?: 0.0,
            locationData.lat ?: 0.0,
            locationData.userId,
            locationData.orgId,
            locationData.tripId,
            locationData.dateTime,
            userLocation = locationData.address,
            bearing = locationData.bearing,
            speed = locationData.speed,
            motion = locationData.motion,
            accuracy = locationData.accuracy,
            battery = locationData.battery,
            deviceStatus = locationData.deviceStatus,
            detectedMotion = locationData.detectedActivity
        )

        // A missing lat or lng becomes 0.0 in the response, and every other field is copied from
        // the stored row.
        Intent("com.ixvator.hrms.broadcast").also { intent ->
            intent.putExtra("com.ixvator.hrms.location", latLngResponse as Parcelable)
            // LocalBroadcastManager delivers only inside this app's process, to receivers
            // registered for this action.
            LocalBroadcastManager.getInstance(service.applicationContext).sendBroadcast(intent)
        }
    }
}
