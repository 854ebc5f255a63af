// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
// Web Mercator projection between points and pixels of the map view, for a camera position.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private static final double EARTH_CIRCUMFERENCE_M = 40_075_016.686;
    private final CameraPosition camera;
    private final int width, height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** Position in the whole world map at zoom 0 scale (0..1 on both axes). */
    static double[] unit(LatLng p) {
        double x = (p.longitude + 180.0) / 360.0;
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, p.latitude))));
        double y = 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        return new double[]{x, y};
    }

    static LatLng fromUnit(double x, double y) {
        double lng = x * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }

    PointF toScreen(LatLng p) {
        double size = worldSize(camera.zoom, density);
        double[] c = unit(camera.target), u = unit(p);
        double dx = u[0] - c[0];
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        return new PointF((float) (width / 2.0 + dx * size), (float) (height / 2.0 + (u[1] - c[1]) * size));
    }

    public Point toScreenLocation(LatLng p) {
        PointF f = toScreen(p);
        return new Point(Math.round(f.x), Math.round(f.y));
    }

    public LatLng fromScreenLocation(Point p) {
        double size = worldSize(camera.zoom, density);
        double[] c = unit(camera.target);
        double x = c[0] + (p.x - width / 2.0) / size;
        double y = Math.max(0, Math.min(1, c[1] + (p.y - height / 2.0) / size));
        return fromUnit(((x % 1) + 1) % 1, y);
    }

    /** Pixels per metre at a latitude. */
    float pixelsPerMeter(double latitude) {
        return (float) (worldSize(camera.zoom, density) / (EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(latitude))));
    }
}
