package com.ixvator.hrms.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.ixvator.base.Constants;
import com.ixvator.hrms.ZMApplication;

/**
 * The app's location source, shared through ZMApplication. A running stream of updates keeps
 * Constants.currentLocation fresh; a single request (a punch or a break) answers once through the
 * NotifyCallback, with the fix or with null when none came in time.
 * <p>
 * The callback is replaced by whoever needs the next answer (updateCallback), so one provider
 * serves the widget or screen that asked last.
 */
public class FusedLocationProviderNew {

    public interface NotifyCallback {
        void onGettingLocation(Object anyData, boolean isClockIn, Companion.RequestType requestType, String extra);
    }

    public static final class Companion {
        /** What a single request is for; it is handed back with the fix. */
        public enum RequestType { clockin, takeBreak, endBreak }

        private Companion() {
        }
    }

    /** Retries of a single request whose fix was too old, before the caller gives up. */
    public final int MAX_LOCATION_COUNTER = 3;
    /** A fix older than this (milliseconds) is stale for a punch. */
    public final long MAX_LOCATION_TIME_OUT = 2 * 60 * 1000L;
    /** Retries used so far; the callers count and reset it. */
    public int counterLocation = 0;

    private static final long DEFAULT_INTERVAL_MILLIS = 10_000L;
    private static final long SINGLE_UPDATE_TIMEOUT_MILLIS = 30_000L;

    private final Context context;
    private final FusedLocationProviderClient client;
    private NotifyCallback callback;
    private CancellationTokenSource singleRequest;

    private final LocationCallback updates = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            if (location != null) {
                Constants.INSTANCE.getCurrentLocation().setValue(location);
            }
        }
    };

    public FusedLocationProviderNew(Context context, NotifyCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.client = LocationServices.getFusedLocationProviderClient(this.context);
        this.callback = callback;
    }

    public void updateCallback(NotifyCallback callback) {
        this.callback = callback;
    }

    /** Updates every 10 s, high accuracy unless the user declined it (then balanced power). */
    public void startLocationUpdates() {
        startLocationUpdates(DEFAULT_INTERVAL_MILLIS);
    }

    public void startLocationUpdates(long intervalMillis) {
        boolean high = !(context instanceof ZMApplication) || ((ZMApplication) context).isHighAccuracy();
        startLocationUpdates(intervalMillis, high ? Priority.PRIORITY_HIGH_ACCURACY : Priority.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /** priority: 100 high accuracy, 102 balanced, 104 low power, 105 passive. */
    public void startLocationUpdates(long intervalMillis, int priority) {
        LocationRequest request = LocationRequest.create()
                .setPriority(priority)
                .setInterval(intervalMillis)
                .setFastestInterval(Math.min(intervalMillis, 5_000L));
        try {
            client.requestLocationUpdates(request, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            // No location permission yet: ZMApplication.locationPermissionChanged starts them later.
        }
    }

    public void stopLocationUpdates() {
        client.removeLocationUpdates(updates);
    }

    /** Stops the updates and any pending single request; the callback is dropped. */
    public void destroy() {
        stopLocationUpdates();
        if (singleRequest != null) {
            singleRequest.cancel();
            singleRequest = null;
        }
        callback = null;
    }

    public void requestSingleUpdate(Context context, boolean isClockIn, Companion.RequestType requestType) {
        requestSingleUpdate(context, isClockIn, SINGLE_UPDATE_TIMEOUT_MILLIS, requestType, null);
    }

    public void requestSingleUpdate(Context context, boolean isClockIn, Companion.RequestType requestType, String extra) {
        requestSingleUpdate(context, isClockIn, SINGLE_UPDATE_TIMEOUT_MILLIS, requestType, extra);
    }

    /**
     * Asks for one high-accuracy fix, waiting at most timeoutMillis. A known fix younger than
     * MAX_LOCATION_TIME_OUT serves at once. The answer (a Location, or null) goes to the callback
     * with isClockIn, requestType and extra as given.
     */
    public void requestSingleUpdate(Context context, final boolean isClockIn, long timeoutMillis,
                                    final Companion.RequestType requestType, final String extra) {
        if (singleRequest != null) singleRequest.cancel();
        final CancellationTokenSource source = new CancellationTokenSource();
        singleRequest = source;
        CurrentLocationRequest request = new CurrentLocationRequest.Builder()
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setDurationMillis(timeoutMillis)
                .setMaxUpdateAgeMillis(MAX_LOCATION_TIME_OUT)
                .build();
        try {
            client.getCurrentLocation(request, source.getToken())
                    .addOnCompleteListener(task -> {
                        if (singleRequest == source) singleRequest = null;
                        Location location = task.isSuccessful() ? task.getResult() : null;
                        if (location != null) {
                            Constants.INSTANCE.getCurrentLocation().setValue(location);
                        }
                        NotifyCallback target = callback;
                        if (target != null && !task.isCanceled()) {
                            target.onGettingLocation(location, isClockIn, requestType, extra);
                        }
                    });
        } catch (SecurityException e) {
            singleRequest = null;
            NotifyCallback target = callback;
            if (target != null) target.onGettingLocation(null, isClockIn, requestType, extra);
        }
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return isGooglePlayServicesAvailable(context, true);
    }

    /**
     * True when Google Play services answers SUCCESS. Otherwise, when showDialog is set and the
     * context is an activity, the services' own error dialog is shown if the user can resolve it.
     */
    public static boolean isGooglePlayServicesAvailable(Context context, boolean showDialog) {
        if (context == null) return false;
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(context);
        if (status == ConnectionResult.SUCCESS) return true;
        if (showDialog && context instanceof Activity && availability.isUserResolvableError(status)) {
            android.app.Dialog dialog = availability.getErrorDialog((Activity) context, status, 2404);
            if (dialog != null) dialog.show();
        }
        return false;
    }
}
