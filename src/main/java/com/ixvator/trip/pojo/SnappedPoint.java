/*
 * Gson-mapped waypoint whose location array holds longitude first, then latitude.
 */
package com.ixvator.trip.pojo;

public class SnappedPoint {
   public double[] location; // {longitude, latitude}
}
