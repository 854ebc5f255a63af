// Stand-in for play-services-location (its fused provider needs the Google Play services app,
// which Robolectric and plain Android lack; the whole location package is replaced, so the
// play-services-location AAR must not be on the class path).
// Plain stand-in: Android itself offers no activity recognition, so this client detects nothing.
package com.google.android.gms.location;

import android.content.Context;

public class ActivityRecognitionClient {
    private final Context context;

    ActivityRecognitionClient(Context context) {
        this.context = context;
    }
}
