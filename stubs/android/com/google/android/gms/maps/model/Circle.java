// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
// A circle of a radius in metres around a point.
package com.google.android.gms.maps.model;

public final class Circle {
    private final Marker.Owner owner;
    private LatLng center;
    private double radius;
    private int fillColor, strokeColor;
    private float strokeWidth;

    public Circle(Marker.Owner owner, CircleOptions o) {
        this.owner = owner;
        center = o.getCenter();
        radius = o.getRadius();
        fillColor = o.getFillColor();
        strokeColor = o.getStrokeColor();
        strokeWidth = o.getStrokeWidth();
    }

    public LatLng getCenter() { return center; }
    public void setCenter(LatLng center) { this.center = center; owner.changed(); }
    public double getRadius() { return radius; }
    public void setRadius(double meters) { radius = meters; owner.changed(); }
    public int getFillColor() { return fillColor; }
    public int getStrokeColor() { return strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }

    public void remove() { owner.remove(this); }
}
