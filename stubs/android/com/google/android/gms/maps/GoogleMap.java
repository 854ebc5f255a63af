// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
// The map's model: camera, markers, lines and circles, listeners and info window. Camera moves
// take effect at once; animated moves report onFinish and camera idle on the next main-loop turn.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap implements Marker.Owner {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener { void onMapClick(LatLng point); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraIdleListener idleListener;
    private InfoWindowAdapter infoWindowAdapter;
    private CancelableCallback pendingAnimation;
    Marker infoMarker;
    View infoView;

    GoogleMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }
    public Projection getProjection() { return view.projection(); }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; view.invalidate(); }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { moveStartedListener = l; }
    public void setOnCameraIdleListener(OnCameraIdleListener l) { idleListener = l; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        setCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        handler.post(this::idle);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        cancelAnimation();
        setCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        pendingAnimation = callback;
        handler.post(() -> {
            CancelableCallback cb = pendingAnimation;
            pendingAnimation = null;
            if (cb != null) cb.onFinish();
            idle();
        });
    }

    public void stopAnimation() { cancelAnimation(); }

    private void cancelAnimation() {
        CancelableCallback cb = pendingAnimation;
        pendingAnimation = null;
        if (cb != null) cb.onCancel();
    }

    void setCamera(CameraUpdate update, int reason) {
        camera = update.apply(camera, view.getWidth(), view.getHeight(), view.density());
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
        view.invalidate();
    }

    void setCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
    }

    void idle() {
        if (idleListener != null) idleListener.onCameraIdle();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        view.invalidate();
        return p;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(this, options);
        circles.add(c);
        view.invalidate();
        return c;
    }

    /** Removes all markers, lines and circles. */
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        showInfoWindow(null);
        view.invalidate();
    }

    @Override public void changed() { view.invalidate(); }

    @Override
    public void remove(Object shape) {
        markers.remove(shape);
        polylines.remove(shape);
        circles.remove(shape);
        if (shape == infoMarker) showInfoWindow(null);
        view.invalidate();
    }

    /** Opens the marker's info window (from the adapter, else its title and snippet); null closes it. */
    @Override
    public void showInfoWindow(Marker marker) {
        if (infoMarker != null) infoMarker.setInfoWindowShown(false);
        infoMarker = null;
        infoView = null;
        if (marker != null && markers.contains(marker)) {
            View v = null;
            if (infoWindowAdapter != null) {
                v = infoWindowAdapter.getInfoWindow(marker);
                if (v == null) v = infoWindowAdapter.getInfoContents(marker);
            }
            if (v != null || marker.getTitle() != null) {
                infoMarker = marker;
                infoView = v;
                marker.setInfoWindowShown(true);
            }
        }
        view.invalidate();
    }

    /** A tap on the map view: a marker under it gets the marker click, else the map click. */
    void onTap(Marker hit, LatLng point) {
        if (hit != null) {
            if (markerClickListener != null && markerClickListener.onMarkerClick(hit)) return;
            showInfoWindow(hit);
            return;
        }
        showInfoWindow(null);
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }
}
