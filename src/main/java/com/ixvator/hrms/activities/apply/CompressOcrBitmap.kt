/*
 * Compresses the shared, non-null bitmap to a byte array on the calling thread, then passes those
 * bytes to sendForRecognition on the UI thread.
 */
package com.ixvator.hrms.activities.apply

import android.graphics.Bitmap
import com.ixvator.base.utils.CompressFile
import kotlin.jvm.internal.Ref

class CompressOcrBitmap(
    private var bitmap: Ref.ObjectRef<Bitmap?>,
    private val activity: AddExpenseNewActivity
) {

    fun compress() {
        val byteArray = CompressFile.compressBitmap(bitmap.element!!, 500)
        activity.runOnUiThread {
            activity.sendForRecognition(byteArray)
        }
    }

}
