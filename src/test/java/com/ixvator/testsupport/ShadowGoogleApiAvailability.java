// Robolectric's device has no Google Play services app. The Play services that the app uses
// (fused location, location settings, SMS retriever, maps, in-app updates) are stand-ins in
// stubs/android that work without it, so for tests the device reports Play services as present.
// Use with @Config(shadows = [ShadowGoogleApiAvailability::class]) or robolectric.properties
// "shadows=com.ixvator.testsupport.ShadowGoogleApiAvailability".
package com.ixvator.testsupport;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
