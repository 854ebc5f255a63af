/*
 * Replaces the shared file reference with its compressed copy on the calling thread. Then, on the
 * UI thread, it hides the progress dialog and passes the name and file to checkFileData.
 */
package com.ixvator.hrms.activities.apply

import com.ixvator.base.utils.CompressFile
import java.io.File
import kotlin.jvm.internal.Ref

class CompressCapturedFile(
    private var file: Ref.ObjectRef<File?>,
    private val activity: AddExpenseNewActivity,
    private val fileName: String
) {

    fun compress() {
        file.element = CompressFile.getCompressedImageFile(activity.context, file.element!!)
        activity.runOnUiThread {
            activity.hideDialogProgress()
            activity.checkFileData(fileName, file.element)
        }
    }

}
