package com.ixvator.hrms.geofencing

import android.location.Location

/**
 * Location lookups for geofencing report through a [LocationListener].
 */
class LocationHelper {

    /** Receives the outcome of a location lookup. */
    interface LocationListener {
        fun onLocationReceived(location: Location)
        fun onPermissionDenied()
        fun onLocationUnavailable()
    }
}
