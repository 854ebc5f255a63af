package com.ixvator.trip.utils

/**
 * onSuccess may arrive on a background thread, sometimes after onError.
 */
interface TripRestarterListener {
    fun onSuccess()
    fun onError()
}
