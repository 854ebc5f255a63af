package com.ixvator.trip.services

import android.location.Location
import com.ixvator.base.pojo.trip.LatLngResponse

// The tracking service reads and writes the filter's and the data manager's state through
// accessor calls; these are those accessors over the interfaces' properties.

fun ILocationFilter.getLastBestLocation(): Location? = lastBestLocation

fun ILocationFilter.setLastBestLocation(location: Location?) {
    lastBestLocation = location
}

fun ILocationFilter.getCurrentLocation(): Location? = currentLocation

fun ILocationFilter.setCurrentLocation(location: Location?) {
    currentLocation = location
}

fun ITripDataManager.getLastLatLng(): LatLngResponse? = lastLatLng

fun ITripDataManager.setLastLatLng(latLng: LatLngResponse?) {
    lastLatLng = latLng
}

fun ITripDataManager.setLastInsertId(id: Int?) {
    lastInsertId = id
}
