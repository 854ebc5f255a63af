/*
 * Bitmap helpers. getCompressedImageFile reads an image's bounds, picks a power-of-two sample size
 * and decodes the reduced bitmap. It then turns the bitmap upright from its EXIF orientation and
 * writes it under the app cache as PNG or JPEG, chosen by extension. getResizedBitmap fits a
 * bitmap to a maximum side while keeping its ratio, and compressBitmap lowers JPEG quality until
 * the encoded size fits a kilobyte limit.
 */
package com.ixvator.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object CompressFile {

    //downsamples the image, applies its EXIF rotation and writes it to the cache directory
    fun getCompressedImageFile(mContext: Context?, file: File): File? {

        try {
            var fin = FileInputStream(file)

            val options = BitmapFactory.Options()
            // Bounds-only decode: no pixels are loaded, and the dimensions are written into
            // options for the scale loop.
            options.inJustDecodeBounds = true
            if (getFileExt(file.name) == "png" || getFileExt(file.name) == "PNG") options.inSampleSize =
                6
            else options.inSampleSize = 6

            BitmapFactory.decodeStream(fin, null, options)
            fin.close()

            var scale = 1
            // Doubles scale while one more halving still leaves both sides at least 100. For
            // bounds of 800 x 600 the check passes at 1 and 2 and fails at 4 (100 x 75), so scale
            // ends at 4.
            while (options.outWidth / scale / 2 >= 100 && options.outHeight / scale / 2 >= 100) {
                scale *= 2
            }

            val decodeOptions = BitmapFactory.Options()
            decodeOptions.inSampleSize = scale
            // A fresh stream is needed because the first one was consumed and closed by the bounds
            // decode.
            fin = FileInputStream(file)

            var b = fin.use { BitmapFactory.decodeStream(it, null, decodeOptions) }

            val exif = ExifInterface(file.absolutePath)

            // Any other orientation value, including flips, leaves the bitmap as decoded.
            when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED
            )) {

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    b = rotateImage(b, 180.toFloat())
                }

                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    b = rotateImage(b, 90.toFloat())
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    b = rotateImage(
                        b, 270.toFloat()
                    )
                }

            }

            fin.close()
            // The output goes to cacheDir/Ixvator under the same name. It replaces an earlier copy
            // and returns null if the directory cannot be made.
            val directory = File("${mContext?.cacheDir}/Ixvator")

            // mkdir creates only the last level, so the cache directory itself must already exist.
            if (!directory.exists() && !directory.mkdir()) return null

            val compressedImageFile = File(directory.absolutePath, file.name)

            if (compressedImageFile.exists()) compressedImageFile.delete()

            val fout = FileOutputStream(compressedImageFile)

            if (getFileExt(file.name) == "png" || getFileExt(file.name) == "PNG")  //Controll the quality of the image
                // Quality 100 is passed for both formats; PNG is lossless and ignores the value.
                b!!.compress(Bitmap.CompressFormat.PNG, 100, fout)
            else b!!.compress(Bitmap.CompressFormat.JPEG, 100, fout)
            fout.close()

            return compressedImageFile
        } catch (e: Exception) {
        }

        // Any exception, including a failed decode, ends here.
        return null
    }

    fun getFileExt(fileName: String): String {
        // Returns the text after the last dot, so "photo.jpg" gives "jpg". A name without a dot
        // gives the whole name, because lastIndexOf returns -1 and the substring starts at 0.
        return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
    }

    fun rotateImage(source: Bitmap?, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // createBitmap sizes the result to the rotated bounds, so 90 and 270 swap width and
        // height.
        return Bitmap.createBitmap(
            source!!, 0, 0, source.width, source.height, matrix, true
        )
    }

    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height

        val bitmapRatio = width.toFloat() / height.toFloat()
        // The longer side becomes maxSize. For 4000 x 3000 with maxSize 1000 the ratio is 1.333,
        // giving 1000 x 750. A square or portrait image takes the else branch and gets height
        // maxSize.
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    fun compressBitmap(bitmap: Bitmap, maxFileSizeKB: Int = 500): Bitmap {
        var quality = 100
        val byteArrayOutputStream = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

        // Integer division truncates, so 512,999 bytes counts as 500 KB and passes a 500 limit.
        // Quality drops by 5 from 100, and the loop also ends at 0 even if the result is still too
        // large.
        while (byteArrayOutputStream.toByteArray().size / 1024 > maxFileSizeKB && quality > 0) {
            quality -= 5
            byteArrayOutputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
        }

        val byteArray = byteArrayOutputStream.toByteArray()
        // The returned bitmap carries the loss of the last JPEG pass, but it is an in-memory
        // bitmap, not the compressed bytes.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }
}
