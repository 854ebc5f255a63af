/*
 * Runs the same checks as captureActivityResultUpload. It compresses the file on the calling
 * thread, then on the UI thread hides the progress dialog and enforces one video at a time, 20 MB
 * for videos and 2 MB for everything else, showing a toast and stopping on the first failure.
 */
package com.ixvator.hrms.activities.tribe

import android.net.Uri
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CompressFile
import com.ixvator.hrms.R
import java.io.File

fun replyCaptureActivityResultUpload(
    activity: TribeDirectMessageDetailActivity,
    selected: File
) {
    var croppedFile = CompressFile.getCompressedImageFile(activity.context,selected)
    activity.runOnUiThread {
        activity.hideDialogProgress()
        croppedFile?.let { file ->
            val fileSizeInMB = file.length().toDouble() / 1024 / 1024
            val mimeType = CommonUtils.getMimeType(activity.context!!, Uri.fromFile(file))
            if (activity.uploadFilesArray.isNotEmpty() && mimeType?.contains(
                    "video",
                    true
                ) == true
            ) {
                val message = activity.getString(R.string.one_video_at_a_time)
                activity.showToast(message, activity.binding.root)
                croppedFile = null
                return@runOnUiThread
            }
            // For example, a 25 MB video is refused here.
            if (fileSizeInMB > 20 && mimeType?.contains("video", true) == true) {
                val message = activity.getString(R.string.file_too_large)
                activity.showToast(message, activity.binding.root)
                croppedFile = null
                return@runOnUiThread
            }
            if (fileSizeInMB > 2 && mimeType?.contains("video", true) != true) {
                val message = activity.getString(R.string.file_too_large)
                activity.showToast(message, activity.binding.root)
                croppedFile = null
                return@runOnUiThread
            }
            // This differs from captureActivityResultUpload only by passing true as uploadFile's
            // second argument.
            activity.uploadFile(croppedFile!!,true)
        }
    }
}
