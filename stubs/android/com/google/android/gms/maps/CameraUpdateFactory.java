// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private CameraUpdateFactory() { }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(target, clampZoom(zoom), c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, clampZoom(zoom), c.tilt, c.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, clampZoom(c.zoom + amount), c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() { return zoomBy(1f); }

    public static CameraUpdate zoomOut() { return zoomBy(-1f); }

    /** Centres the bounds in the map view and zooms so they fit, padding pixels from each edge. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h, d) -> fit(bounds, w, h, padding, d));
    }

    /** As newLatLngBounds(bounds, padding), for a view of the given size. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, w, h, d) -> fit(bounds, width, height, padding, d));
    }

    private static CameraPosition fit(LatLngBounds b, int width, int height, int padding, float density) {
        double[] sw = Projection.unit(b.southwest), ne = Projection.unit(b.northeast);
        double dx = ne[0] - sw[0];
        if (dx < 0) dx += 1;
        double dy = Math.abs(sw[1] - ne[1]);
        double w = Math.max(1, width - 2.0 * padding), h = Math.max(1, height - 2.0 * padding);
        double base = Projection.worldSize(0f, density);
        double zx = dx == 0 ? MAX_ZOOM : Math.log(w / (dx * base)) / Math.log(2);
        double zy = dy == 0 ? MAX_ZOOM : Math.log(h / (dy * base)) / Math.log(2);
        float zoom = clampZoom((float) Math.min(zx, zy));
        double cx = sw[0] + dx / 2;
        LatLng center = Projection.fromUnit(cx % 1, (sw[1] + ne[1]) / 2);
        return new CameraPosition(center, zoom, 0f, 0f);
    }
}
