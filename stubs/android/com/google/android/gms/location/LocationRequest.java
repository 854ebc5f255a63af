// Stand-in for play-services-location (its fused provider needs the Google Play services app,
// which Robolectric and plain Android lack; the whole location package is replaced, so the
// play-services-location AAR must not be on the class path).
// What a stream of location updates should look like: priority, interval, the least time and
// distance between two updates, and how many updates at most.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    public static final int PRIORITY_LOW_POWER = Priority.PRIORITY_LOW_POWER;
    public static final int PRIORITY_NO_POWER = Priority.PRIORITY_PASSIVE;

    private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    private long intervalMillis = 60 * 60 * 1000L;
    private long minUpdateIntervalMillis = -1;
    private long maxUpdateDelayMillis = 0;
    private int maxUpdates = Integer.MAX_VALUE;
    private float minUpdateDistanceMeters = 0f;
    private int granularity = Granularity.GRANULARITY_PERMISSION_LEVEL;
    private boolean waitForAccurateLocation = false;

    private LocationRequest() { }

    /** A request with the default settings, to be set with the setters. */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() { return priority; }
    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
    public long getInterval() { return intervalMillis; }
    public LocationRequest setInterval(long millis) { intervalMillis = millis; return this; }
    public long getIntervalMillis() { return intervalMillis; }

    /** Least time between two updates; unless set, the interval itself. */
    public long getMinUpdateIntervalMillis() { return minUpdateIntervalMillis < 0 ? intervalMillis : minUpdateIntervalMillis; }
    public long getFastestInterval() { return getMinUpdateIntervalMillis(); }
    public LocationRequest setFastestInterval(long millis) { minUpdateIntervalMillis = millis; return this; }
    public long getMaxUpdateDelayMillis() { return maxUpdateDelayMillis; }
    public int getMaxUpdates() { return maxUpdates; }
    public float getMinUpdateDistanceMeters() { return minUpdateDistanceMeters; }
    public LocationRequest setSmallestDisplacement(float meters) { minUpdateDistanceMeters = meters; return this; }
    public float getSmallestDisplacement() { return minUpdateDistanceMeters; }
    public int getGranularity() { return granularity; }
    public boolean isWaitForAccurateLocation() { return waitForAccurateLocation; }
    public LocationRequest setWaitForAccurateLocation(boolean wait) { waitForAccurateLocation = wait; return this; }

    public static final class Builder {
        private final LocationRequest r = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            r.priority = priority;
            r.intervalMillis = intervalMillis;
        }

        public Builder setWaitForAccurateLocation(boolean wait) { r.waitForAccurateLocation = wait; return this; }
        public Builder setMinUpdateIntervalMillis(long millis) { r.minUpdateIntervalMillis = millis; return this; }
        public Builder setGranularity(int granularity) { r.granularity = granularity; return this; }
        public Builder setMaxUpdateDelayMillis(long millis) { r.maxUpdateDelayMillis = millis; return this; }
        public Builder setMaxUpdates(int max) { r.maxUpdates = max; return this; }
        public Builder setMinUpdateDistanceMeters(float meters) { r.minUpdateDistanceMeters = meters; return this; }

        public LocationRequest build() {
            LocationRequest out = new LocationRequest();
            out.priority = r.priority;
            out.intervalMillis = r.intervalMillis;
            out.minUpdateIntervalMillis = r.minUpdateIntervalMillis;
            out.maxUpdateDelayMillis = r.maxUpdateDelayMillis;
            out.maxUpdates = r.maxUpdates;
            out.minUpdateDistanceMeters = r.minUpdateDistanceMeters;
            out.granularity = r.granularity;
            out.waitForAccurateLocation = r.waitForAccurateLocation;
            return out;
        }
    }
}
