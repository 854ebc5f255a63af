package com.ixvator.trip.utils

/**
 * onSuccess may arrive on a background thread; a failed restart gets only onError.
 */
interface TripRestarterListener {
    fun onSuccess()
    fun onError()
}
