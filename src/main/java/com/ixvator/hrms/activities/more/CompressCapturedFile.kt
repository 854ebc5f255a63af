package com.ixvator.hrms.activities.more

import com.ixvator.base.utils.CompressFile
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Replaces the captured file with its compressed version, then hands it to the
 * activity on the UI thread.
 */
internal fun compressCapturedFile(
    activity: RaiseTravelDeskActivity,
    fileName: String,
    file: Ref.ObjectRef<File?>
) {
    // Replaces the holder's file with the compressed one. The element must be non-null, or !!
    // throws.
    file.element = CompressFile.getCompressedImageFile(
        activity.context,
        file.element!!
    )
    // Dialog and file handling touch views, so they run on the main thread.
    activity.runOnUiThread {
        activity.hideDialogProgress()
        activity.checkFileData(fileName, file.element)
    }
}
