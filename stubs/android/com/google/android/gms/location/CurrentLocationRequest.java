// Stand-in for play-services-location (its fused provider needs the Google Play services app,
// which Robolectric and plain Android lack; the whole location package is replaced, so the
// play-services-location AAR must not be on the class path).
// A one-off location request: priority, how old a known fix may be to serve as the answer, and
// how long to wait for a fresh one.
package com.google.android.gms.location;

public final class CurrentLocationRequest {
    private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    private long durationMillis = 30_000L;
    private long maxUpdateAgeMillis = 60_000L;
    private int granularity = Granularity.GRANULARITY_PERMISSION_LEVEL;

    private CurrentLocationRequest() { }

    public int getPriority() { return priority; }
    public long getDurationMillis() { return durationMillis; }
    public long getMaxUpdateAgeMillis() { return maxUpdateAgeMillis; }
    public int getGranularity() { return granularity; }

    public static final class Builder {
        private final CurrentLocationRequest r = new CurrentLocationRequest();

        public Builder() { }

        public Builder setPriority(int priority) { r.priority = priority; return this; }
        public Builder setDurationMillis(long millis) { r.durationMillis = millis; return this; }
        public Builder setMaxUpdateAgeMillis(long millis) { r.maxUpdateAgeMillis = millis; return this; }
        public Builder setGranularity(int granularity) { r.granularity = granularity; return this; }

        public CurrentLocationRequest build() {
            CurrentLocationRequest out = new CurrentLocationRequest();
            out.priority = r.priority;
            out.durationMillis = r.durationMillis;
            out.maxUpdateAgeMillis = r.maxUpdateAgeMillis;
            out.granularity = r.granularity;
            return out;
        }
    }
}
