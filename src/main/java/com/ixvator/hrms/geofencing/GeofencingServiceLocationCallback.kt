/*
 * Receives location updates for GeofencingService. It stores the newest fix on the service, logs
 * it together with a battery figure, and forwards only fresh, reasonably accurate fixes to the
 * service's inside-fence check.
 */
package com.ixvator.hrms.geofencing

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.ixvator.base.utils.CommonUtils

class GeofencingServiceLocationCallback(private val service: GeofencingService) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        val locationList = locationResult.locations
        if (locationList.isNotEmpty()) {
            // Only the newest fix in a batch is stored, logged and checked; earlier entries are
            // ignored.
            val location = locationResult.lastLocation
            location?.let {
                service.lastLocation = it
                val locationAge = CommonUtils.getLocationAge(it)

                CommonUtils.Log(service.TAG, "LocationManger:${it.latitude},${it.longitude},accuracy=${it.accuracy}, age=${locationAge / 1000} Sec")
                service.saveLog(
                    it.time,
                    it.latitude,
                    it.longitude,
                    it.accuracy,
                    it.speed,
                    "${service.batteryScale * 100}%")
                // Only fresh (under 60s) and reasonably accurate fixes are checked against the fence
                if (locationAge < 60_000L && it.accuracy < 200) {
                    service.checkLocationInside(it)
                }
            }
        }
    }

    override fun onLocationAvailability(avalility: LocationAvailability) {
        super.onLocationAvailability(avalility)
    }
}
