// Stand-in for play-services-location (its fused provider needs the Google Play services app,
// which Robolectric and plain Android lack; the whole location package is replaced, so the
// play-services-location AAR must not be on the class path).
// Checks the device's location settings against location requests with LocationManager: high
// accuracy needs GPS switched on, the other priorities GPS or the network provider. When a
// source the device has is off, the task fails with a ResolvableApiException whose resolution
// opens the system location settings; when the device lacks it, with SETTINGS_CHANGE_UNAVAILABLE.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> all = manager.getAllProviders();
        boolean on = manager.isLocationEnabled();
        boolean gpsPresent = all.contains(LocationManager.GPS_PROVIDER);
        boolean networkPresent = all.contains(LocationManager.NETWORK_PROVIDER);
        boolean gpsUsable = on && gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkUsable = on && networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean blePresent = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        LocationSettingsStates states = new LocationSettingsStates(gpsPresent, gpsUsable, networkPresent, networkUsable, blePresent, blePresent);

        boolean satisfied = true;
        boolean fixable = true;
        for (LocationRequest r : request.getLocationRequests()) {
            if (r.getPriority() == Priority.PRIORITY_PASSIVE) continue;
            if (r.getPriority() == Priority.PRIORITY_HIGH_ACCURACY) {
                if (!gpsUsable) { satisfied = false; fixable &= gpsPresent; }
            } else if (!gpsUsable && !networkUsable) {
                satisfied = false;
                fixable &= gpsPresent || networkPresent;
            }
        }
        if (satisfied) return Tasks.forResult(new LocationSettingsResponse(states));
        if (!fixable) {
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "Location settings can't be changed")));
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings not satisfied", resolution)));
    }
}
