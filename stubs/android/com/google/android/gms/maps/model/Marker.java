// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
// A pin on the map; changes redraw the map.
package com.google.android.gms.maps.model;

public final class Marker {
    /** What a shape on the map tells the map that shows it. */
    public interface Owner {
        void changed();

        void remove(Object shape);

        void showInfoWindow(Marker marker);
    }

    private final Owner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private final boolean flat;
    private float anchorU, anchorV;
    private float zIndex;
    private boolean visible;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(Owner owner, MarkerOptions o) {
        this.owner = owner;
        position = o.getPosition();
        title = o.getTitle();
        snippet = o.getSnippet();
        icon = o.getIcon();
        flat = o.isFlat();
        anchorU = o.getAnchorU();
        anchorV = o.getAnchorV();
        zIndex = o.getZIndex();
        visible = o.isVisible();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; owner.changed(); }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; owner.changed(); }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; owner.changed(); }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; owner.changed(); }
    public boolean isFlat() { return flat; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; owner.changed(); }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; owner.changed(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; owner.changed(); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        infoWindowShown = false;
        owner.remove(this);
    }

    /** Opens the info window (only one marker shows it at a time). */
    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (infoWindowShown) owner.showInfoWindow(null);
    }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void setInfoWindowShown(boolean shown) { infoWindowShown = shown; }
}
