package com.ixvator.trip.services

// Tracking modes used by the location service.
enum class TrackingMode {
    WALKING,
    BICYCLE,
    IN_VEHICLE,
    HIGH_SPEED_TRANSIT,
    POST_TRANSIT,
    STATIONARY,
    RECOVERY,
    UNKNOWN
}
