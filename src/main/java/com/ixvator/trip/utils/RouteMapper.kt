package com.ixvator.trip.utils

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil

/** Draws the road-snapped route the server keeps for a trip (an encoded polyline) on a map. */
object RouteMapper {

    fun drawOsrmPolyline(map: GoogleMap, encodedPath: String): Polyline? {
        val points = PolyUtil.decode(encodedPath)
        if (points.isEmpty()) return null
        return map.addPolyline(PolylineOptions().addAll(points).width(10f).color(Color.BLUE))
    }
}
