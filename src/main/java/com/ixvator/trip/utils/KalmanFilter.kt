package com.ixvator.trip.utils

import android.location.Location

/**
 * p and k carry over between calls, so one instance should filter one track.
 */
class KalmanFilter {
    private val Q = 0.00001  // Process noise covariance
    val R = 0.001            // Measurement noise covariance
    private var p = 1.0      // Estimation error covariance
    private var k = 0.0      // Kalman gain
    private var x = Double.NaN    // Value (latitude estimate)
    private var xLng = Double.NaN // Value (longitude estimate)

    /**
     * Changes and returns the same Location that was passed in.
     */
    fun apply(location: Location): Location {
        val measurementLat = location.latitude
        val measurementLng = location.longitude
        if (x.isNaN() || xLng.isNaN()) {
            x = measurementLat
            xLng = measurementLng
        }

        // First step: gain used for the latitude
        val predictedP = p + Q
        val latGain = predictedP / (predictedP + R)

        // Second step: gain used for the longitude
        val secondP = predictedP * (1 - latGain) + Q
        // On the first call p=1, latGain≈0.999, secondP≈0.00101 and k≈0.50, which leaves p≈0.0005.
        k = secondP / (R + secondP)
        p = secondP * (1 - k)

        x = (measurementLat - x) * latGain + x
        xLng = xLng + (measurementLng - xLng) * k
        location.latitude = x
        location.longitude = xLng
        return location
    }
}
