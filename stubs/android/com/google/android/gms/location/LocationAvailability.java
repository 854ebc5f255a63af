// Stand-in for play-services-location (its fused provider needs the Google Play services app,
// which Robolectric and plain Android lack; the whole location package is replaced, so the
// play-services-location AAR must not be on the class path).
// Whether locations can be had at all (false when every provider a request uses is off).
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() { return available; }
}
