// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, which needs the ML Kit
// runtime of Play services). Plain stand-in: see FaceDetector.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
