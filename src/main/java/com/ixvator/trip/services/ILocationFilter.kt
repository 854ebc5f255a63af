package com.ixvator.trip.services

import android.location.Location

/**
 * Filters incoming locations and keeps track of the best known fix.
 */
interface ILocationFilter {
    var lastBestLocation: Location?
    var currentLocation: Location?
    fun filterAndAddLocation(location: Location): Boolean
    fun computeSafeDistanceDelta(from: Location?, to: Location): Double
    /**
     * currentBestLocation may be null when no fix has been kept yet.
     */
    fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean
    fun isRealMovement(newLocation: Location): Boolean
}
