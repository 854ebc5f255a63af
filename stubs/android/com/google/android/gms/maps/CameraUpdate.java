// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
// A camera change: works out the new camera position from the current one and the view size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        return change.apply(current, width, height, density);
    }
}
