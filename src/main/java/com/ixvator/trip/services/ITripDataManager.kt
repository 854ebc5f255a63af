/*
 * Declares the trip storage operations: building a TripData row from a Location plus an optional
 * address, GPS event, distance delta and point source, inserting it with a status, updating a
 * row's status by id, reading stored points as LatLngResponse and deleting all.
 */
package com.ixvator.trip.services

import android.location.Location
import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.trip.database.TripData
import com.ixvator.trip.interfaces.OnSuggestionClick

/**
 * Interface abstracting database interactions for trip tracking.
 */
interface ITripDataManager {
    var lastInsertId: Int?
    var lastLatLng: LatLngResponse?
    fun insertLocation(location: TripData, status: Int = 0)
    fun deleteAll(onSuggestionClick: OnSuggestionClick)
    fun updateStatus(id: Int)
    fun getLocations(): MutableList<LatLngResponse>
    fun getDataBaseColumnData(
        location: Location,
        address: String? = null,
        gpsEvent: String? = null,
        safeDistanceDelta: Double = 0.0,
        pointSource: String = "SERVICE"
    ): TripData
}
