package com.ixvator.base.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Pictures kept in the app's private files directory (captured selfies waiting for upload).
 * A name is a file in that directory; an absolute path is used as it is.
 */
object ImageStorageManager {

    private fun fileFor(context: Context, name: String): File =
        if (name.startsWith("/")) File(name) else File(context.filesDir, name)

    @JvmStatic
    fun getImageFromInternalStorage(context: Context, name: String): Bitmap? {
        val file = fileFor(context, name)
        return if (file.isFile) BitmapFactory.decodeFile(file.path) else null
    }

    /** True when the file was there and is now gone. */
    @JvmStatic
    fun deleteImageFromInternalStorage(context: Context, name: String): Boolean {
        val file = fileFor(context, name)
        return file.isFile && file.delete()
    }
}
