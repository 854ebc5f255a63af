package com.ixvator.hrms.utils.common

import android.graphics.BitmapFactory
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File

/**
 * Reads the text of a receipt picture with the on-device text recognizer and hands it to a listener.
 * A missing or undecodable picture, or a failed recognition, is reported as null.
 */
class OCRReader {

    private val recognizer: TextRecognizer by lazy {
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    interface OCRListner {
        fun onReceived(text: String?)
    }

    fun runOCR(file: File?, listener: OCRListner) {
        val bitmap = file?.takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.absolutePath) }
        if (bitmap == null) {
            listener.onReceived(null)
            return
        }
        recognizer.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { text -> listener.onReceived(text.text) }
            .addOnFailureListener { listener.onReceived(null) }
    }
}
