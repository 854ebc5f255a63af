// Stand-in for play-services-location (its fused provider needs the Google Play services app,
// which Robolectric and plain Android lack; the whole location package is replaced, so the
// play-services-location AAR must not be on the class path).
// Which location sources the device has and which are switched on.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    private final boolean gpsPresent, gpsUsable, networkPresent, networkUsable, blePresent, bleUsable;

    LocationSettingsStates(boolean gpsPresent, boolean gpsUsable, boolean networkPresent, boolean networkUsable,
                           boolean blePresent, boolean bleUsable) {
        this.gpsPresent = gpsPresent;
        this.gpsUsable = gpsUsable;
        this.networkPresent = networkPresent;
        this.networkUsable = networkUsable;
        this.blePresent = blePresent;
        this.bleUsable = bleUsable;
    }

    public boolean isGpsPresent() { return gpsPresent; }
    public boolean isGpsUsable() { return gpsUsable; }
    public boolean isNetworkLocationPresent() { return networkPresent; }
    public boolean isNetworkLocationUsable() { return networkUsable; }
    public boolean isBlePresent() { return blePresent; }
    public boolean isBleUsable() { return bleUsable; }
    public boolean isLocationPresent() { return gpsPresent || networkPresent; }
    public boolean isLocationUsable() { return gpsUsable || networkUsable; }
}
