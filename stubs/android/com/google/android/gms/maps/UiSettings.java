// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
// Which map controls and gestures are on.
package com.google.android.gms.maps;

public final class UiSettings {
    private final MapView view;
    private boolean zoomControls = false;
    private boolean gestures = true;
    private boolean myLocationButton = true;

    UiSettings(MapView view) {
        this.view = view;
    }

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        view.invalidate();
    }

    public void setAllGesturesEnabled(boolean enabled) { gestures = enabled; }
    public boolean isScrollGesturesEnabled() { return gestures; }
    public void setScrollGesturesEnabled(boolean enabled) { gestures = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
}
