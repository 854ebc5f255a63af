// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
// A marker picture: a bitmap, or a drawable resource read when it is drawn.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The picture, or null for the default pin. */
    public Bitmap getBitmap(Context context) {
        if (bitmap != null) return bitmap;
        if (resourceId != 0) return BitmapFactory.decodeResource(context.getResources(), resourceId);
        return null;
    }
}
