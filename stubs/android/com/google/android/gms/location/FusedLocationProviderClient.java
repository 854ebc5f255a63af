// Stand-in for play-services-location (its fused provider needs the Google Play services app,
// which Robolectric and plain Android lack; the whole location package is replaced, so the
// play-services-location AAR must not be on the class path).
// The fused provider done with Android's LocationManager: high accuracy listens to GPS and the
// network provider, balanced/low power to the network provider (GPS when that is missing),
// passive to the passive provider. Tests feed fixes through LocationManager (Robolectric's
// ShadowLocationManager.simulateLocation).
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    /** Open update requests, by callback (a callback may be removed through another client). */
    private static final Map<LocationCallback, Updates> UPDATES = new HashMap<>();

    private final Context context;
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void checkPermission() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission.");
        }
    }

    /** Providers that serve a priority, best first, among those this device has. */
    List<String> providersFor(int priority) {
        List<String> wanted = new ArrayList<>();
        switch (priority) {
            case Priority.PRIORITY_HIGH_ACCURACY:
                wanted.add(LocationManager.GPS_PROVIDER);
                wanted.add(LocationManager.NETWORK_PROVIDER);
                break;
            case Priority.PRIORITY_PASSIVE:
                wanted.add(LocationManager.PASSIVE_PROVIDER);
                break;
            default:
                wanted.add(LocationManager.NETWORK_PROVIDER);
                wanted.add(LocationManager.GPS_PROVIDER);
        }
        List<String> all = manager == null ? Collections.<String>emptyList() : manager.getAllProviders();
        List<String> out = new ArrayList<>();
        for (String p : wanted) if (all.contains(p)) out.add(p);
        if (priority != Priority.PRIORITY_HIGH_ACCURACY && priority != Priority.PRIORITY_PASSIVE && out.size() > 1) {
            out.remove(1); // balanced and low power use one provider only
        }
        return out;
    }

    private List<String> enabled(List<String> providers) {
        List<String> out = new ArrayList<>();
        for (String p : providers) if (manager.isProviderEnabled(p)) out.add(p);
        return out;
    }

    /** The newest fix any provider knows, or null. */
    private Location newestKnown() {
        Location best = null;
        if (manager == null) return null;
        for (String p : manager.getAllProviders()) {
            Location l = manager.getLastKnownLocation(p);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    private static long ageMillis(Location l) {
        if (l.getElapsedRealtimeNanos() > 0) {
            return (SystemClock.elapsedRealtimeNanos() - l.getElapsedRealtimeNanos()) / 1_000_000L;
        }
        return System.currentTimeMillis() - l.getTime();
    }

    public Task<Location> getLastLocation() {
        checkPermission();
        return Tasks.forResult(newestKnown());
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return getCurrentLocation(new CurrentLocationRequest.Builder().setPriority(priority).build(), token);
    }

    /**
     * Answers with a known fix not older than maxUpdateAge, else with the next fix from the
     * providers of the priority, else (after durationMillis, or at once when those providers are
     * off) with null.
     */
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        checkPermission();
        final TaskCompletionSource<Location> source = token != null ? new TaskCompletionSource<Location>(token) : new TaskCompletionSource<Location>();
        Location known = newestKnown();
        if (known != null && ageMillis(known) <= request.getMaxUpdateAgeMillis()) {
            source.trySetResult(known);
            return source.getTask();
        }
        List<String> providers = enabled(providersFor(request.getPriority()));
        if (providers.isEmpty()) {
            source.trySetResult(null);
            return source.getTask();
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                handler.removeCallbacksAndMessages(null);
                source.trySetResult(location);
            }

            @Override public void onProviderEnabled(String provider) { }

            @Override public void onProviderDisabled(String provider) { }
        };
        for (String p : providers) manager.requestLocationUpdates(p, 0L, 0f, listener, Looper.getMainLooper());
        handler.postDelayed(() -> {
            manager.removeUpdates(listener);
            source.trySetResult(null);
        }, request.getDurationMillis());
        if (token != null) {
            token.onCanceledRequested(() -> {
                manager.removeUpdates(listener);
                handler.removeCallbacksAndMessages(null);
            });
        }
        return source.getTask();
    }

    /** Starts (or, for a callback already in use, replaces) a stream of updates. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission();
        if (request == null || callback == null) throw new NullPointerException("request and callback must not be null");
        removeLocationUpdates(callback);
        Looper target = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        Updates updates = new Updates(request, callback, providersFor(request.getPriority()), target);
        synchronized (UPDATES) {
            UPDATES.put(callback, updates);
        }
        updates.start();
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Updates updates;
        synchronized (UPDATES) {
            updates = UPDATES.remove(callback);
        }
        if (updates != null) updates.stop();
        return Tasks.forResult(null);
    }

    /** One open update request: listens to its providers and applies the request's limits. */
    private final class Updates implements LocationListener {
        private final LocationRequest request;
        private final LocationCallback callback;
        private final List<String> providers;
        private final Looper looper;
        private final Handler handler;
        private Location lastSent;
        private long lastSentAt;
        private int sent;
        private Boolean available;
        private volatile boolean stopped;

        Updates(LocationRequest request, LocationCallback callback, List<String> providers, Looper looper) {
            this.request = request;
            this.callback = callback;
            this.providers = providers;
            this.looper = looper;
            this.handler = new Handler(looper);
        }

        void start() {
            for (String p : providers) manager.requestLocationUpdates(p, 0L, 0f, this, looper);
            reportAvailability();
        }

        void stop() {
            stopped = true;
            manager.removeUpdates(this);
        }

        private void reportAvailability() {
            boolean now = !enabled(providers).isEmpty();
            if (available != null && available == now) return;
            boolean first = available == null;
            available = now;
            if (first && now) return; // a working start is not reported, only changes and a dead start
            handler.post(() -> {
                if (!stopped) callback.onLocationAvailability(new LocationAvailability(now));
            });
        }

        @Override
        public void onLocationChanged(Location location) {
            if (stopped) return; // a fix already queued when the updates were removed
            // Intervals run on the device's elapsed-realtime clock, as Android's do (the fix's wall time when it has none).
            long now = location.getElapsedRealtimeNanos() > 0 ? location.getElapsedRealtimeNanos() / 1_000_000L
                    : location.getTime() > 0 ? location.getTime() : SystemClock.elapsedRealtime();
            if (lastSent != null) {
                if (now - lastSentAt < request.getMinUpdateIntervalMillis()) return;
                if (request.getMinUpdateDistanceMeters() > 0f
                        && lastSent.distanceTo(location) < request.getMinUpdateDistanceMeters()) return;
            }
            lastSent = location;
            lastSentAt = now;
            sent++;
            if (sent >= request.getMaxUpdates()) removeLocationUpdates(callback);
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }

        @Override public void onProviderEnabled(String provider) { reportAvailability(); }

        @Override public void onProviderDisabled(String provider) { reportAvailability(); }
    }
}
