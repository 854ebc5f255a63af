// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and vision-common, which
// need the Play services / ML Kit runtime; the AARs must not be on the class path). Plain stand-in:
// there is no OCR engine here, so recognition finds no text.
// A picture handed to a recognizer, with its rotation in degrees.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (bitmap == null) throw new NullPointerException("bitmap");
        if (rotationDegrees % 90 != 0) throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported.");
        return new InputImage(bitmap, rotationDegrees);
    }

    public Bitmap getBitmapInternal() { return bitmap; }
    public int getWidth() { return bitmap.getWidth(); }
    public int getHeight() { return bitmap.getHeight(); }
    public int getRotationDegrees() { return rotationDegrees; }
}
