/*
 * Runs OCR on a captured expense image. It compresses the referenced file, writes the compressed
 * copy back into the shared reference, and hands it to the activity's OCR reader. Recognized text
 * is sent with the file to sendDataToServer; null text hides progress and shows a toast on the UI
 * thread.
 */
package com.ixvator.hrms.activities.apply

import com.ixvator.base.utils.CompressFile
import com.ixvator.hrms.utils.common.OCRReader
import java.io.File
import kotlin.jvm.internal.Ref

class SendForRecognitionTask(
    private var file: Ref.ObjectRef<File?>,
    private val activity: AddExpenseNewActivity
) {

    fun recognize() {
        file.element?.let {
            file.element =
                CompressFile.getCompressedImageFile(activity.binding.root.context, it)
            activity.ocrReader.runOCR(file.element, object : OCRReader.OCRListner {
                override fun onReceived(text: String?) {
                    if (text != null) {
                        activity.sendDataToServer(text, file.element)
                    } else {
                        activity.runOnUiThread {
                            activity.hideProgress()
                            activity.showToast("Unable to parse text")
                        }
                    }
                }
            })
        } ?: run {
            // With no file, only the progress indicator is hidden and nothing is sent.
            activity.hideProgress()
        }
    }
}
