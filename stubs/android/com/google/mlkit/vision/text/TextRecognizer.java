// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and vision-common, which
// need the Play services / ML Kit runtime; the AARs must not be on the class path). Plain stand-in:
// there is no OCR engine here, so recognition finds no text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {
    Task<Text> process(InputImage image);

    @Override
    void close();
}
