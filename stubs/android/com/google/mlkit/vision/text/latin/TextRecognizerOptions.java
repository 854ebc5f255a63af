// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and vision-common, which
// need the Play services / ML Kit runtime; the AARs must not be on the class path). Plain stand-in:
// there is no OCR engine here, so recognition finds no text.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() { }
}
