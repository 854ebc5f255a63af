// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
// A line through points on the map. getPoints hands out a copy; setPoints replaces the points.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Marker.Owner owner;
    private List<LatLng> points;
    private final int jointType;
    private final boolean geodesic;
    private final boolean clickable;
    private int color;
    private float width;
    private float zIndex;

    public Polyline(Marker.Owner owner, PolylineOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.getPoints());
        jointType = o.getJointType();
        geodesic = o.isGeodesic();
        clickable = o.isClickable();
        color = o.getColor();
        width = o.getWidth();
        zIndex = o.getZIndex();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        owner.changed();
    }

    public int getJointType() { return jointType; }
    public boolean isGeodesic() { return geodesic; }
    public boolean isClickable() { return clickable; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; owner.changed(); }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; owner.changed(); }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; owner.changed(); }

    public void remove() { owner.remove(this); }
}
