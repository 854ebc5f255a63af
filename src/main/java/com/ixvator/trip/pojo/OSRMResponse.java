/*
 * Gson target for a routing reply, exposing only its waypoints array.
 */
package com.ixvator.trip.pojo;

import java.util.List;

public class OSRMResponse {
    private List<SnappedPoint> waypoints;

    public List<SnappedPoint> getSnappedPoints() {
        return waypoints;
    }
}
