// Stand-in for ML Kit face detection (com.google.mlkit:face-detection). A face found in a
// picture: where it is.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() { return boundingBox; }
}
