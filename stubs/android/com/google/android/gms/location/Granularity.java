// Stand-in for play-services-location (its fused provider needs the Google Play services app,
// which Robolectric and plain Android lack; the whole location package is replaced, so the
// play-services-location AAR must not be on the class path).
package com.google.android.gms.location;

public final class Granularity {
    public static final int GRANULARITY_PERMISSION_LEVEL = 0;
    public static final int GRANULARITY_COARSE = 1;
    public static final int GRANULARITY_FINE = 2;

    private Granularity() { }
}
