package com.ixvator.hrms.activities.apply

import android.content.Context
import android.graphics.BitmapFactory
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File

/**
 * Text recognition of a saved receipt picture, run on the calling (background) thread: waits for the
 * recognizer and returns the text, or null when the picture can't be read or recognition fails.
 */
class OCR {

    fun recognizeInBackground(file: File, context: Context): String? {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        return try {
            Tasks.await(recognizer.process(InputImage.fromBitmap(bitmap, 0))).text
        } catch (e: Exception) {
            null
        } finally {
            recognizer.close()
        }
    }
}
