// Stand-in for Play In-App Updates (com.google.android.play:app-update talks to the Play Store app,
// which Robolectric lacks; the app-update AAR must not be on the class path, core-common stays).
// The store side of this stand-in: the version the store offers. Nothing is offered unless set
// (tests publish a version with publish()), so by default there is no update.
package com.google.android.play.core.appupdate;

public final class StoreListing {
    static int versionCode = 0;
    static int priority = 0;
    static long sizeBytes = 0;

    private StoreListing() { }

    /** Offers versionCode with an update priority (0-5) and download size. */
    public static void publish(int versionCode, int priority, long sizeBytes) {
        StoreListing.versionCode = versionCode;
        StoreListing.priority = priority;
        StoreListing.sizeBytes = sizeBytes;
    }

    /** Offers nothing again and forgets updates installed or started before. */
    public static void clear() {
        publish(0, 0, 0);
        AppUpdateManager.reset();
    }
}
