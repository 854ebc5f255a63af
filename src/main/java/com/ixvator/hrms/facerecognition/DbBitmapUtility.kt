package com.ixvator.hrms.facerecognition

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * Face crops are kept in the face database (FaceData.crop) as PNG bytes; this turns them back and
 * forth.
 */
object DbBitmapUtility {

    /** PNG bytes of a bitmap, for storing. */
    fun getBytes(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /** The bitmap stored as bytes (null when the bytes are not an image). */
    fun getImage(image: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(image, 0, image.size)
}
