// Stand-in for play-services-location (its fused provider needs the Google Play services app,
// which Robolectric and plain Android lack; the whole location package is replaced, so the
// play-services-location AAR must not be on the class path).
// The activities detected at one moment, most likely first; carried in an Intent extra.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult implements Parcelable {
    /** The Intent extra that holds a result. */
    public static final String EXTRA_RESULT = "com.google.android.gms.location.ActivityRecognitionResult";

    private final List<DetectedActivity> activities;
    private final long time;
    private final long elapsedRealtimeMillis;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long time, long elapsedRealtimeMillis) {
        this.activities = new ArrayList<>(probableActivities);
        this.time = time;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_RESULT);
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        return hasResult(intent) ? intent.<ActivityRecognitionResult>getParcelableExtra(EXTRA_RESULT) : null;
    }

    public List<DetectedActivity> getProbableActivities() { return activities; }

    public DetectedActivity getMostProbableActivity() {
        DetectedActivity best = null;
        for (DetectedActivity a : activities) if (best == null || a.getConfidence() > best.getConfidence()) best = a;
        return best;
    }

    public long getTime() { return time; }
    public long getElapsedRealtimeMillis() { return elapsedRealtimeMillis; }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(activities);
        dest.writeLong(time);
        dest.writeLong(elapsedRealtimeMillis);
    }

    public static final Creator<ActivityRecognitionResult> CREATOR = new Creator<ActivityRecognitionResult>() {
        @Override
        public ActivityRecognitionResult createFromParcel(Parcel in) {
            List<DetectedActivity> list = new ArrayList<>();
            in.readTypedList(list, DetectedActivity.CREATOR);
            return new ActivityRecognitionResult(list, in.readLong(), in.readLong());
        }

        @Override public ActivityRecognitionResult[] newArray(int size) { return new ActivityRecognitionResult[size]; }
    };
}
