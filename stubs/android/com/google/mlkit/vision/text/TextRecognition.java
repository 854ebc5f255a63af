// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and vision-common, which
// need the Play services / ML Kit runtime; the AARs must not be on the class path). Plain stand-in:
// there is no OCR engine here, so recognition finds no text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() { }

    /** A recognizer that answers every picture with an empty Text (no OCR engine is present). */
    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer() {
            private boolean closed;

            @Override
            public Task<Text> process(InputImage image) {
                if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
                return Tasks.forResult(new Text("", null));
            }

            @Override
            public void close() { closed = true; }
        };
    }
}
